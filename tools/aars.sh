#!/usr/bin/env bash
# Puts the classes of each AAR on the class path (test-only AARs on the test class path) and runs
# Debian's aapt over the app's and the AARs' resources: R for every package and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=() pkgs=()
unpack() { # aar, class folder
  local d="$T/aar-x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$2"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
for a in "$T"/aars/main/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do
  [ -f "$a" ] && [ ! -f "$T/aars/main/$(basename "$a")" ] && unpack "$a" "$T/test-classes"
done
extra="com.lorvatia.ifont.lib:com.lorvatia.ifont.perappfonts:com.lorvatia.download:br.com.dina.ui"
for p in "${pkgs[@]}"; do [ -n "$p" ] && extra="$extra:$p"; done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
