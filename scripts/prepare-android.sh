#!/usr/bin/env bash
# Run by Maven (pom.xml, initialize phase) after the AARs are copied to target/aar/{main,test}.
# Maven puts no AAR on a class path: this unzips each AAR's classes into target/classes (test AARs
# into target/test-classes), makes R for the app and for the libraries whose code reads theirs
# with Debian's aapt, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=()
packages=()
unpack() { # $1: folder of AARs, $2: where their classes go
  for aar in "$1"/*.aar; do
    local name d
    name=$(basename "$aar" .aar)
    [ "$1" = "$T/aar/test" ] && [ -e "$T/aar/main/$name.aar" ] && continue
    d=$T/aar-x/$name
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    [ "$2" = "$T/classes" ] || continue
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither aapt2's short id form nor android:lStar (the framework here is API 29).
      { grep -rlE '<id name=|android:lStar' "$d/res" || true; } | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d'
      res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

# Compose tests start androidx.activity.ComponentActivity, which ui-test-manifest declares under Gradle.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="false" />\n    </application>#' \
  src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# androidx.core's code reads ColorStateListItem_android_lStar, dropped above with its attribute.
core_r=$T/generated-sources/r/androidx/core/R.java
sed -i -E 's#^(.*)int ColorStateListItem_lStar( *= *[0-9]+;)#&\n\1int ColorStateListItem_android_lStar\2#' "$core_r"

mkdir -p "$T/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$T/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.lanmerel.focustimer
PROPS
