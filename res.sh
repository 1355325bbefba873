#!/bin/bash
# Packages src/main/res under R.java's ids into target/resources.ap_; unpacks the classes of the androidx.test:monitor AAR that Maven resolved for the tests.
set -e
android=$1
rm -rf target/res && cp -r src/main/res target/res
awk '/static final class/ { type = $5 }
  /static int/ { split($4, f, "[=;]"); printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, f[1], f[2] }' \
  src/main/java/id/cytetra/ultravpn/R.java | { echo '<resources>'; cat; echo '</resources>'; } > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I "$android" -F target/resources.ap_
cd target/monitor && jar xf monitor.aar classes.jar
