#!/usr/bin/env bash
# Fills the stand-in catalogue's folder (default target/catalogue) from this machine's own fonts:
# per language, <Name>.ttf (a copy) and <Name>.apk, a FlipFont font package made with Debian's
# aapt (manifest com.monotype.android.font.<name>, assets/fonts/<Name>.ttf and the descriptor
# assets/xml/<Name>.xml).
set -euo pipefail
out=${1:-target/catalogue}
src=/usr/share/fonts/truetype/dejavu
add() { # language, name, file
  local dir="$out/$1" tmp
  tmp=$(mktemp -d)
  mkdir -p "$dir" "$tmp/assets/fonts" "$tmp/assets/xml"
  cp "$src/$3" "$dir/$2.ttf"
  cp "$src/$3" "$tmp/assets/fonts/$2.ttf"
  cat > "$tmp/assets/xml/$2.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<font displayname="$2"><sans><file><filename>$2.ttf</filename><droidname>DroidSans.ttf</droidname></file></sans></font>
XML
  cat > "$tmp/AndroidManifest.xml" <<XML
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.monotype.android.font.$(echo "$2" | tr 'A-Z' 'a-z')"
    android:versionCode="1" android:versionName="1.0">
    <application android:label="$2" android:hasCode="false" />
</manifest>
XML
  aapt package -f -M "$tmp/AndroidManifest.xml" -A "$tmp/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$dir/$2.apk"
  rm -rf "$tmp"
}
add en DejaVuSans DejaVuSans.ttf
add en DejaVuSerif DejaVuSerif.ttf
add en DejaVuSansMono DejaVuSansMono.ttf
add en DejaVuSansBold DejaVuSans-Bold.ttf
add en DejaVuSerifItalic DejaVuSerif-Italic.ttf
add en DejaVuSansLight DejaVuSans-ExtraLight.ttf
add ru DejaVuSansCondensed DejaVuSansCondensed.ttf
add ru DejaVuSerifCondensed DejaVuSerifCondensed.ttf
