/*
 * Lists discovered TV devices by friendly name and, when a row is tapped, shows an interstitial ad
 * before opening ControlActivity for that device. onCreateViewHolder keeps the parent's Context in
 * a field. The click handler later reuses that Context both as the Activity that shows the ad and
 * to start the next screen, so the RecyclerView must live in an Activity. The device's name and IP
 * address reach ControlActivity as intent extras.
 */
package com.ixsavo.control.samsung;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.samsung.common.Common;
import com.ixsavo.control.samsung.model.AdUnitList;
import com.torvato.admoblibrary.ads.AdCallback;
import com.torvato.admoblibrary.ads.AdmodUtils;

import java.util.List;

public class CastDeviceAdapter extends RecyclerView.Adapter<CastDeviceAdapter.ViewHolder> {
    private List<ConnectableDevice> deviceList;
    private CompoundButton lastCheckedRB = null;
    Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * once the adapter is notified.
     */
    public CastDeviceAdapter(List<ConnectableDevice> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved because the click callbacks need it after binding; the cast to Activity below
        // fails unless this Context is an Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_cast_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameTextView.setText(deviceList.get(position).getFriendlyName());
        holder.itemView.setOnClickListener(v -> {
            // Show an interstitial first, then open the remote control for the chosen device
            AdUnitList ads = Common.getInterstitialAd(context, "ads_admob_inter_start_1_id");
            // The position captured at bind time picks the device, so the list must not change
            // under a bound row unless a notify rebinds it.
            final ConnectableDevice device = deviceList.get(position);

            AdmodUtils.getInstance()
                    .loadAndShowAdInterstitialWithCallback(((Activity) context), ads.getAdmobId(), 0, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            try {
                                Intent intent = new Intent(context, ControlActivity.class);
                                intent.putExtra("deviceName", device.getFriendlyName());
                                intent.putExtra("ip", device.getIpAddress());
                                // Clearing the task leaves ControlActivity as the only screen, so
                                // back does not return to this list.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onAdFail() {
                            // Navigates anyway when the ad fails, so a failed ad does not block
                            // reaching the remote.
                            onAdClosed();
                        }
                    }, true);

        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTextView;
        public TextView deviceTypeTextView;


        public ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.tv_friendly_name);
        }
    }
}
