#!/usr/bin/env bash
# Builds the template packages that core/install patches (assets sampkg and cmpkg) with Debian's
# aapt, the stand-in Xposed installer (asset xposed_installer.apk, from stubs/), and the key pair
# the templates are signed with (assets skey.x509.pem, skey.pk8). Run by hand; the outputs are
# committed.
set -euo pipefail
cd "$(dirname "$0")"
A=../src/main/assets
mkdir -p "$A"
for t in sampkg cmpkg; do
  aapt package -f -M templates/$t/AndroidManifest.xml -S templates/$t/res \
    -I /usr/share/android-framework-res/framework-res.apk -F "$A/$t"
done
aapt package -f -M ../stubs/de/robv/android/xposed/installer/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -F "$A/xposed_installer.apk"
k=$(mktemp -d)
openssl req -x509 -newkey rsa:2048 -nodes -days 10000 -subj "/CN=Font Template/O=Font Template" \
  -keyout "$k/key.pem" -out "$A/skey.x509.pem" 2>/dev/null
openssl pkcs8 -topk8 -nocrypt -inform PEM -outform DER -in "$k/key.pem" -out "$A/skey.pk8"
rm -rf "$k"
