#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies onto the class path,
# makes R classes and the resource apk with aapt 1, writes Robolectric's test config, and lays out
# the main sources that the compilers read (all of src/main/java and stubs/, less build/exclude.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools

# 1. AARs: classes into target/classes, res kept per library
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    # aapt 1 rejects some newer resource forms: patch the unpacked copies
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s{(<declare-styleable\b.*?</declare-styleable>)}{
          my $b = $1; my %seen;
          $b =~ s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;
          $b =~ s{(\s*<attr name="([^"]+)"\s*/>)}{ $seen{$2}++ ? "" : $1 }ge;
          $b }gse;'
    fi
    touch "$dir/.done"
  fi
done

# 2. Resources: every id used anywhere, declared once, so forward references resolve
resdirs=(src/main/res)
for d in $T/aar/*/res; do [ -d "$d" ] && resdirs+=("$d"); done
ids=$T/ids-res/values; mkdir -p $ids
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${resdirs[@]}" 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > $ids/generated_ids.xml
sargs=()
for d in "${resdirs[@]}"; do sargs+=(-S "$d"); done
sargs+=(-S $T/ids-res)
pkgs=com.ralsatia.qz:com.ralsatia.library_base:com.chad.library:com.luck.picture.lib:com.yalantis.ucrop:com.youth.banner:com.noober.background
for m in $T/aar/*/AndroidManifest.xml; do
  p=$(grep -oE 'package="[^"]+"' "$m" | head -1 | sed -E 's/package="([^"]+)"/\1/')
  [ -n "$p" ] && [ -d "$(dirname "$m")/res" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${sargs[@]}" "${assets[@]}" --custom-package com.ralsatia.daxiang.saohuo --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
# com.ralsatia.library_base.R$drawable is a class of the first commit: leave that nested class out of the generated R
perl -0pi -e 's#public static final class drawable \{.*?\n    \}\n##s' $T/generated-sources/r/com/ralsatia/library_base/R.java

# 3. Robolectric reads the merged manifest and the resource apk from here
top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.ralsatia.daxiang.saohuo
CFG

# 4. The main sources the compilers read: all of src/main/java and stubs/ (less stubs/server, a test source), less what does not compile yet
rm -rf $T/src-main; mkdir -p $T/src-main
cp -al src/main/java/. $T/src-main/
if [ -d stubs ]; then (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) ! -path './server/*' -exec cp -l --parents {} "$top/$T/src-main/" \;); fi
if [ -f build/exclude.txt ]; then
  grep -vE '^\s*(#|$)' build/exclude.txt | while read -r f; do rm -rf "$T/src-main/$f"; done
fi
