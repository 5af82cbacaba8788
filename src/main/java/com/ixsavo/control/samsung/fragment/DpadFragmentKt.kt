package com.ixsavo.control.samsung.fragment
