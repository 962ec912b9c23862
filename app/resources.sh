#!/bin/sh
# Makes R (for com.gardevo and every AAR package with res) and the resource apk that
# Robolectric loads, with Debian's aapt, from ../src/main/res and the res of the AARs that
# android-libs unpacked. Debian's aapt rejects three forms in some AARs' res, so it reads
# rewritten copies of those under target/.
set -e
app=$(cd "$(dirname "$0")" && pwd)
root="$app/.."
out="$app/target"
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/generated-sources/r"
set -- -S "$root/src/main/res"
packages=""
for aar in "$root"/android-libs/target/aars/*/; do
  [ -d "$aar/res" ] || continue
  name=$(basename "$aar")
  cp -r "$aar/res" "$out/aar-res/$name"
  set -- "$@" -S "$out/aar-res/$name"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  packages="${packages:+$packages:}$pkg"
done
find "$out/aar-res" -name '*.xml' -exec perl -0pi -e '
  s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  s{(<declare-styleable.*?</declare-styleable>)}{ (my $d = $1) =~ s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $d =~ s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $d }gse;
  s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/};
' {} +
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M "$root/src/main/AndroidManifest.xml" "$@" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
