#!/bin/bash
# app module, phase generate-sources. Args: repository root, build dir, android-libs' target/aar, app package.
#  1. kotlin-parcelize-compiler on Maven Central is built for kotlin-compiler-embeddable (com.intellij relocated);
#     kotlin-maven-plugin runs the unrelocated kotlin-compiler: map the names back (tools/Unshade.java, ASM).
#  2. Debian's aapt: R.java for the app package and every library package, and a resource apk for Robolectric.
#  3. com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; OUT=$2; AARS=$3; PKG=$4
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "app-res: run: apt-get install -y aapt android-framework-res" >&2; exit 1; }

KP=$OUT/kotlin-plugins
"${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$KP/asm.jar:$KP/asm-commons.jar" "$BASE/tools/Unshade.java" \
  "$KP/kotlin-parcelize-compiler.jar" "$KP/parcelize-unshaded.jar"

GEN=$OUT/generated-sources/r; CFG=$OUT/generated-test-resources/robolectric/com/android/tools
rm -rf "$GEN"; mkdir -p "$GEN" "$CFG"
res_args=(); pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# aapt v1 rejects res/navigation/: stage the app's res with graphs moved to res/xml/ and @navigation/ rewritten
# to @xml/ (NavInflater reads any XML resource); R.navigation.* is added back to each R.java below.
APPRES=$OUT/res-app; rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
navs=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
find "$APPRES" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" \
  --custom-package "$PKG" --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_"

if [ ${#navs[@]} -gt 0 ]; then
  nav="    public static final class navigation {"
  for n in "${navs[@]}"; do nav+=" public static final int $n = xml.$n;"; done
  nav+=" }"
  find "$GEN" -name R.java | while read -r r; do
    awk -v nav="$nav" '{ l[NR] = $0 } END { for (i = 1; i < NR; i++) print l[i]; print nav; print l[NR] }' "$r" > "$r.tmp"
    mv "$r.tmp" "$r"
  done
fi

cat > "$CFG/test_config.properties" <<PROPS
android_custom_package=$PKG
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
PROPS
