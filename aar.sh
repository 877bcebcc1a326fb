#!/usr/bin/env bash
# Run by Maven before compiling. Maven puts no AAR on a class path, so this unpacks the AARs that
# target/aars holds: androidx.test's (Robolectric's) into target/test-classes, the rest into
# target/classes with their res handed to aapt, which makes R and target/resources.ap_.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes test-classes/com/android/tools generated-sources/r
res=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case "$d" in aar/androidx.test*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  [ "$out" = classes ] && [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:android.support.coordinatorlayout:android.support.compat \
  -J generated-sources/r -F resources.ap_
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
