#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, after the AARs are copied into
# target/aars): unpacks each AAR, puts each AAR's classes where javac, kotlinc and surefire see them (target/classes), then compiles
# the manifest, src/main/res and every AAR's res with Debian's aapt into the R classes (de.weldetia.ihk.R and each
# library package's R) and the resource APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
gen=${1:-target/app-src}
mkdir -p target/classes "$gen"
res=(-S src/main/res)
pkgs=()
for a in target/aars/*.aar; do
  d=${a%.aar}/
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # Debian's aapt knows ids declared as <item type="id">, not the newer <id> tag, and wants an id that a layout
    # names before declaring it written @+id.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/MANIFEST.MF'
  for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# The licence list of the About screen reads the string fields of de.weldetia.dsbmobile.R.
pkgs+=(de.weldetia.dsbmobile)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
