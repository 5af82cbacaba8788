#!/usr/bin/env bash
# Android glue for a plain Maven build (run by exec-maven-plugin in generate-sources).
#
# Inputs (written just before by maven-dependency-plugin:build-classpath, includeTypes=aar):
#   target/aars-main.txt  AARs of scope compile+runtime, in Maven's resolution order
#   target/aars-all.txt   AARs of every scope (adds the test-only ones)
# Outputs:
#   target/aar/<name>/                       each AAR unpacked
#   target/classes/...                       classes.jar (+ libs/*.jar) of every main AAR
#   target/test-classes/...                  classes.jar of test-only AARs (androidx.test:monitor, ...)
#   target/generated-sources/aapt/**/R.java  R for the app package and every AAR package with resources
#   target/app-resources.ap_                 resource APK (resources.arsc + compiled xml + manifest)
#   target/test-classes/com/android/tools/test_config.properties   read by Robolectric
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
cd "$BASEDIR"
T="$BASEDIR/target"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
# AAR packages that must NOT get a generated R (their R.java is in src/main/java).
R_EXCLUDE="${R_EXCLUDE:-}"
GEN="$T/generated-sources/aapt"
AP="$T/app-resources.ap_"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
split_path() { tr ':' '\n' < "$1" | sed '/^$/d'; }

[ -f "$T/aars-main.txt" ] || { echo "missing $T/aars-main.txt" >&2; exit 1; }
[ -f "$T/aars-all.txt" ] || { echo "missing $T/aars-all.txt" >&2; exit 1; }

rm -rf "$T/aar" "$GEN" "$T/generated-r-excluded"
mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

declare -A IS_MAIN=()
RES_ARGS=()
PKGS=()

unpack() { # $1 = aar path, $2 = class output dir; prints unpack dir
  local aar="$1" out="$2" name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out"
  fi
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
  fi
  echo "$dir"
}

# Rewrites aapt2-only syntax found in AAR resources into what aapt v1 accepts.
fix_res_for_aapt1() { # $1 = res dir (modified in place)
  # values*/: <id name="x"/> -> <item type="id" name="x"/>;  <attr name="android:x" format="..."/>
  # (a framework attr re-declared with a format) -> format dropped
  find "$1" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;
  '
  # other dirs: aapt v1 cannot resolve an @id/ defined further down the file -> use @+id/
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

while read -r aar; do
  IS_MAIN["$aar"]=1
  dir=$(unpack "$aar" "$T/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res_for_aapt1 "$dir/res"
    RES_ARGS+=(-S "$dir/res")
  fi
  # An AAR's code reads its own <package>.R only if it has symbols (R.txt non-empty).
  if [ -s "$dir/R.txt" ]; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    PKGS+=("$pkg")
  fi
done < <(split_path "$T/aars-main.txt")

while read -r aar; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  dir=$(unpack "$aar" "$T/test-classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "android-prep: WARNING test-only AAR with resources ignored: $aar" >&2
  fi
done < <(split_path "$T/aars-all.txt")

# aapt v1 has no "navigation" resource type: stage the app's res, move res/navigation/*.xml
# to res/xml/ and rewrite @navigation/ references; R.navigation is re-added to R.java below.
STAGED_RES="$T/res-app"
rm -rf "$STAGED_RES"
cp -r "$APP_RES" "$STAGED_RES"
NAV_NAMES=()
if [ -d "$STAGED_RES/navigation" ]; then
  mkdir -p "$STAGED_RES/xml"
  for f in "$STAGED_RES"/navigation/*.xml; do
    n=$(basename "$f")
    if [ -e "$STAGED_RES/xml/$n" ]; then echo "android-prep: res/xml/$n clashes with res/navigation/$n" >&2; exit 1; fi
    mv "$f" "$STAGED_RES/xml/$n"
    NAV_NAMES+=("${n%.xml}")
  done
  rmdir "$STAGED_RES/navigation"
  grep -rl '@navigation/' "$STAGED_RES" --include='*.xml' | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
fix_res_for_aapt1 "$STAGED_RES"

APP_PKG=$(manifest_package "$MANIFEST")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

# aapt v1: the first -S wins on duplicates, so the app's res comes first, then the AARs in
# Maven's order (direct dependencies before their transitive ones).
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$STAGED_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$AP"
{ set +x; } 2>/dev/null

# Re-add R.navigation.<graph> (same id as the R.xml.<graph> aapt created) to the app's R.
APP_R="$GEN/$(echo "$APP_PKG" | tr . /)/R.java"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  NAV_CLASS="    public static final class navigation {"
  for n in "${NAV_NAMES[@]}"; do
    id=$(awk -v n="$n" '/public static final class xml \{/{x=1} x && $0 ~ ("int " n "=") {sub(/.*=/,""); sub(/;.*/,""); print; exit} x && /^    \}/{x=0}' "$APP_R")
    [ -n "$id" ] || { echo "android-prep: no R.xml.$n in $APP_R" >&2; exit 1; }
    NAV_CLASS+=$'\n'"        public static final int $n=$id;"
  done
  NAV_CLASS+=$'\n'"    }"
  # insert before the last closing brace of R
  awk -v add="$NAV_CLASS" '{l[NR]=$0} END{for(i=NR;i>0;i--) if(l[i] ~ /^}/){last=i;break} for(i=1;i<=NR;i++){if(i==last) print add; print l[i]}}' "$APP_R" > "$APP_R.tmp"
  mv "$APP_R.tmp" "$APP_R"
fi

# Packages in R_EXCLUDE keep the R.java from src/main/java: set aside aapt's version and warn
# where the source copy's ids differ from the ids in this build's resource table.
for pkg in $R_EXCLUDE; do
  rel="$(echo "$pkg" | tr . /)/R.java"
  [ -f "$GEN/$rel" ] || continue
  mkdir -p "$T/generated-r-excluded/$(dirname "$rel")"
  mv "$GEN/$rel" "$T/generated-r-excluded/$rel"
  src="$BASEDIR/src/main/java/$rel"
  if [ ! -f "$src" ]; then
    echo "android-prep: WARNING $pkg is in R_EXCLUDE but $src does not exist" >&2
    continue
  fi
  ints() { grep -o -E 'class [A-Za-z_]+|int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)' "$1" |
           awk '/^class/{c=$2; next} {gsub(/ /,""); sub(/^int/,""); print c "." $0}' | sort; }
  bad=$(comm -23 <(ints "$src") <(ints "$T/generated-r-excluded/$rel") | wc -l)
  if [ "$bad" -gt 0 ]; then
    echo "android-prep: WARNING $src: $bad int fields differ from this build's ids (see $T/generated-r-excluded/$rel)" >&2
  else
    echo "android-prep: $pkg R.java from sources matches this build's ids"
  fi
done

# Compile all R classes now (tens of MB of source: much faster with javac alone than through
# kotlinc's Java parser); Kotlin and javac then see them as classes in target/classes.
javac -nowarn -Xlint:-options -encoding UTF-8 --release 8 -d "$T/classes" $(find "$GEN" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$APP_PKG
EOF
echo "android-prep: $(split_path "$T/aars-main.txt" | wc -l) main AARs, $(split_path "$T/aars-all.txt" | wc -l) in all;" \
  "R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) AAR packages"
