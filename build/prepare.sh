#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies src/main/java into target/src-main, less the files build/sources-out.txt lists
#     (arguments: the build directory, default target, and that list);
#  2. unpacks each library AAR's classes onto the class path (target/classes; test AARs: target/test-libs);
#  3. compiles each AAR's res and the app's src/main/res with aapt2 and links them, with the assets and
#     the ids that com/elmelin/chat/gp/R$*.java pin, into target/resources.apk (loaded by Robolectric),
#     generating R for the app, for each library package and for the packages in EXTRA_R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
OUT=${2:-build/sources-out.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.elmelin.chat.gp
EXTRA_R="t.sdk.api:t.device.api"

# 1. sources
rm -rf $T/src-main && mkdir -p $T && cp -r src/main/java $T/src-main
rm -f $T/src-main/com/elmelin/chat/gp/R\$*.java
{ grep -v '^\s*\(#\|$\)' "$OUT" || true; } | sed 's/\s.*//' | (cd $T/src-main && xargs -r rm -rf)

# 2. library classes
unpack() { # aar dir, classes dir
  mkdir -p "$2" $T/aar/x
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    stamp=$T/aar/x/$(basename "$aar").$(basename "$2")
    [ -e "$stamp" ] && continue
    rm -rf $T/aar/tmp && mkdir -p $T/aar/tmp && unzip -q -o "$aar" -d $T/aar/tmp
    for jar in $T/aar/tmp/classes.jar $T/aar/tmp/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    touch "$stamp"
  done
}
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-libs

# 3. resources
mkdir -p $T/aapt $T/generated-sources/r
LIBS=() PKGS=()
for aar in $T/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    if [ ! -e $T/aapt/$name.zip ]; then
      rm -rf $T/aar/res && mkdir -p $T/aar/res && unzip -q -o "$aar" 'res/*' -d $T/aar/res
      aapt2 compile --dir $T/aar/res/res -o $T/aapt/$name.zip
    fi
    LIBS+=(-R $T/aapt/$name.zip)
  fi
done
rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip

python3 - "$PKG" > $T/aapt/stable-ids.txt <<'EOF'
import glob, re, sys
for f in sorted(glob.glob("src/main/java/com/elmelin/chat/gp/R$*.java")):
    kind = f.split("$")[1][:-5]
    if kind == "styleable":
        continue
    for name, value in re.findall(r"int (\w+) = (\d+);", open(f).read()):
        if kind == "style" and name.startswith("Theme_"):
            name = name.replace("_", ".")
        print(f"{sys.argv[1]}:{kind}/{name} = 0x{int(value):08x}")
EOF

rm -rf $T/generated-sources/r/*
aapt2 link -o $T/resources.apk --manifest src/main/AndroidManifest.xml -I $FRAMEWORK \
  --auto-add-overlay "${LIBS[@]}" -R $T/aapt/app.zip -A src/main/assets \
  --java $T/generated-sources/r --custom-package $PKG \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}"):$EXTRA_R" \
  --stable-ids $T/aapt/stable-ids.txt --no-version-vectors --min-sdk-version 24 --target-sdk-version 34

# Robolectric loads the linked apk (resources and assets) and the manifest from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(realpath $T/resources.apk)
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath src/main/assets)
android_custom_package=$PKG
EOT
