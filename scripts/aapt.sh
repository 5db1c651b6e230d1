#!/usr/bin/env bash
# Resources with Debian aapt: R.java (app + each AAR package), resources.ap_, and Robolectric's
# test_config.properties. Run by exec-maven-plugin in generate-sources, after the AARs are exploded.
# Usage: scripts/aapt.sh [MANIFEST] [RES_DIR]   (defaults: src/main/AndroidManifest.xml src/main/res)
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
manifest=$(realpath "${1:-src/main/AndroidManifest.xml}")
res=$(realpath "${2:-src/main/res}")
framework=/usr/share/android-framework-res/framework-res.apk
out=$root/target/aapt
gen=$root/target/generated-sources/aapt
for f in "$manifest" "$res" "$framework"; do
  [ -e "$f" ] || { echo "aapt.sh: missing $f" >&2; exit 1; }
done
command -v aapt >/dev/null || { echo "aapt.sh: no aapt (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

rm -rf "$out/lib-res" "$gen"
mkdir -p "$out/lib-res" "$gen"
args=(-S "$res")
pkgs=()
i=0
# Each exploded main AAR with a non-empty res/: a fixed copy of it, and its package for --extra-packages.
while IFS= read -r dir; do
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  i=$((i + 1))
  copy=$out/lib-res/$i
  cp -r "$dir/res" "$copy"
  # aapt v1 rejects a few things newer tools write into AARs.
  find "$copy" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$copy" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args+=(-S "$copy")
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done < <(find "$root/target/aars/main" -type d -name exploded | sort)

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${args[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$gen" -F "$out/resources.ap_"

# Robolectric reads this from the test class path.
conf=$root/target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=com.britelin.bgtcq
PROPS
