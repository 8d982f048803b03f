#!/bin/bash
# Run by the pom in generate-sources: unpacks the AARs that Maven copied into target/aar (their
# classes go into target/classes), then aapt makes R for the app and each library from
# src/main/res and the AARs' res/, and target/app.ap_, the resources Robolectric loads.
set -e
cd "$(dirname "$0")/target"
res=(-S ../src/main/res)
packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
done
rm -rf generated-sources/r && mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F app.ap_
