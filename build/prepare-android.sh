#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for: unpacks the AARs that the pom copied to
# target/aars onto the class paths, makes R and the binary resources with Debian's aapt, and writes
# the test_config.properties through which Robolectric finds the resources and the manifest.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
stamp="$target/aar/.unpacked"

# unpack <folder of aars> <class folder>
unpack() {
  for aar in "$target/aars/$1"/*.aar; do
    [[ -f $aar ]] || continue
    dir="$target/aar/$1/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
if [[ ! -f $stamp || -n $(find "$target/aars" -newer "$stamp" -name '*.aar') ]]; then
  unpack main "$target/classes"
  unpack test "$target/test-classes"
  touch "$stamp"
fi

# The libraries' res, patched on a copy where aapt v1 rejects their XML.
res=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/main/*/; do
  name=$(basename "$dir")
  if [[ -d $dir/res ]]; then
    copy="$target/aar-res/$name"
    rm -rf "$copy" && mkdir -p "$copy" && cp -r "$dir/res/." "$copy"
    find "$copy" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
    find "$copy" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$copy")
  fi
  if [[ -s $dir/R.txt ]]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/assets"
extra=$(IFS=:; echo "${packages[*]}")
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    "${res[@]}" --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_" > "$target/aapt.log" 2>&1; then
  cat "$target/aapt.log" >&2
  exit 1
fi

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.ixlevik.remotecontrol
PROPS
