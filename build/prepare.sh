#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aar: unpacks each,
# puts each AAR's classes on the class path (target/classes), and has Debian's aapt make R and
# the resources APK that Robolectric reads from src/main/res together with the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.classes-done" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    # This aapt does not know <id name="X"/>; it knows <item type="id" name="X"/>.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.classes-done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # com.google.android.gms.maps keeps the R.java of the first commit.
    [ "$pkg" != com.google.android.gms.maps ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "com.sec.customerservice:sa.com.se.alkahraba:${packages[*]}")
mkdir -p "$target/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$target/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$extra" -F "$target/resources.apk"
base=$(pwd)
case $target in /*) ;; *) target=$base/$target ;; esac
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$target/assets
PROPS
