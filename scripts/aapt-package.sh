#!/usr/bin/env bash
# Android resources/AAR step for a plain Maven build (no Android SDK):
#  1. extracts every AAR copied by `dependency:copy-dependencies` (repository layout) into its own dir
#  2. compiles the app's res/ plus every AAR's res/ with Debian's aapt (v1) into
#     - R.java for the app package and for each library package that has a non-empty R.txt (--extra-packages)
#     - a binary resources apk that Robolectric loads (binary resources mode)
#  3. writes com/android/tools/test_config.properties that points Robolectric at that apk and manifest.
# Usage: aapt-package.sh MANIFEST APP_RES_DIR APP_ASSETS_DIR AAR_FILES_DIR AAR_OUT_DIR R_JAVA_OUT APK_OUT TEST_CONFIG_OUT_DIR
# (missing APP_RES_DIR / APP_ASSETS_DIR are skipped)
set -euo pipefail
abs() { realpath -m -- "$1"; }
manifest=$(abs "$1") app_res=$(abs "$2") app_assets=$(abs "$3") aar_files=$(abs "$4") aar_out=$(abs "$5")
r_out=$(abs "$6") apk_out=$(abs "$7") cfg_out=$(abs "$8")
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
jar=${JAVA_HOME:+$JAVA_HOME/bin/}jar

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. one directory per AAR: AAR_OUT_DIR/<group path>/<artifactId>/<version>/{classes.jar,libs/,res/,R.txt,AndroidManifest.xml}
rm -rf "$aar_out"
if [ -d "$aar_files" ]; then
  while IFS= read -r aar; do
    rel=${aar#"$aar_files"/}
    dest=$aar_out/$(dirname "$rel")
    mkdir -p "$dest"
    if command -v unzip >/dev/null; then unzip -qo "$aar" -d "$dest"; else (cd "$dest" && "$jar" xf "$aar"); fi
  done < <(find "$aar_files" -name '*.aar' | LC_ALL=C sort)
fi

# 2. aapt
res_args=()
[ -d "$app_res" ] && res_args+=(-S "$app_res")   # first -S wins: app resources override libraries'
asset_args=()
[ -d "$app_assets" ] && asset_args+=(-A "$app_assets")
extra=()
if [ -d "$aar_out" ]; then
  while IFS= read -r lib; do
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res_args+=(-S "$lib/res"); fi
    if [ -d "$lib/assets" ] && [ -n "$(ls -A "$lib/assets")" ]; then asset_args+=(-A "$lib/assets"); fi
    if [ -s "$lib/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && extra+=("$pkg")
    fi
  done < <(find "$aar_out" -name AndroidManifest.xml -printf '%h\n' | LC_ALL=C sort)
fi
extra_csv=$( ((${#extra[@]})) && printf '%s\n' "${extra[@]}" | LC_ALL=C sort -u | paste -sd: - || true)

rm -rf "$r_out"; mkdir -p "$r_out" "$(dirname "$apk_out")" "$cfg_out/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  -J "$r_out" -F "$apk_out" ${extra_csv:+--extra-packages "$extra_csv"}

# 3. Robolectric "build system API" config (keys read by org.robolectric.internal.DefaultManifestFactory)
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
cat > "$cfg_out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk_out
android_custom_package=$pkg
PROPS
