#!/usr/bin/env bash
# Android resource step of the plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#   android-res.sh <basedir> <build-dir> <classes-dir> <test-classes-dir>
#
# Reads (prepared by maven-dependency-plugin earlier in the same phase):
#   <build-dir>/android/aar/main/*.aar   AARs of compile/runtime scope
#   <build-dir>/android/aar/all/*.aar    AARs of every scope (test-only = all - main)
#   <build-dir>/android/framework/       resources.arsc + AndroidManifest.xml of android-all 14
#                                        (the framework table aapt links against; API 34)
# Writes:
#   <classes-dir>        classes.jar (+ libs/*.jar) of every main AAR, unpacked
#   <test-classes-dir>   classes of test-only AARs (androidx.test:monitor, ...)
#   <build-dir>/generated-sources/r/     R.java of the app (aapt) and of every AAR that declares symbols (r-java.awk)
#   <build-dir>/android/resources.ap_    linked resources (what Robolectric loads)
#   <build-dir>/android/R.txt            symbol list
# Needs: aapt (Debian package "aapt", v1) and unzip.
set -euo pipefail

basedir=$1; build=$2; classes=$3; testclasses=$4
android=$build/android
unpacked=$android/aar-unpacked
gen=$build/generated-sources/r
manifest=$basedir/src/main/AndroidManifest.xml
appres=$basedir/src/main/res

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install -y aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install -y unzip)" >&2; exit 1; }

rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$classes" "$testclasses"

resdirs=()
rm -rf "$android/symbols"; mkdir -p "$android/symbols"
for aar in "$android"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # library classes go straight into the output dirs, so kotlinc, javac and surefire see them
  if [ -f "$android/aar/main/$name.aar" ]; then dest=$classes; else dest=$testclasses; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  # aapt v1 predates four constructs of newer AARs (aapt2 accepts them); rewrite them in the unpacked copy:
  #  <id name="x"/> (lifecycle 2.6, savedstate 1.2, activity 1.6)  ->  <item type="id" name="x"/>
  #  format= on a framework attr inside <declare-styleable> (constraintlayout 2.0.1) -> dropped
  #  <dimen name="x">30%</dimen> (material 1.6.0)  ->  <item name="x" type="dimen">30%</item>
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    #  forward references to ids declared later in the same layout (material 1.6.0): @id/x -> @+id/x
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  # resources: one -S per AAR res dir, one R class per AAR package that declares symbols
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    cat "$dir/R.txt" >> "$android/symbols/$pkg"
  fi
done

# Leftmost -S wins on conflicts: the app's res first, then the libraries.
# The app's own packages that use R unqualified get an R of their own.
aapt package -f -m --auto-add-overlay \
  --extra-packages app:app.chimes.ui:app.dialog.sheet:app.ids:app.layouts \
  -M "$manifest" -S "$appres" "${resdirs[@]}" \
  -I "$android/framework" \
  -J "$gen" --output-text-symbols "$android" \
  -F "$android/resources.ap_"

# AARs ship no R classes: write one per library package, holding the symbols listed in the
# library's own R.txt with the ids of the table just linked (what AGP does).
for symbols in "$android"/symbols/*; do
  pkg=$(basename "$symbols")
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" -f "$basedir/build-tools/r-java.awk" "$symbols" "$android/R.txt" > "$gen/${pkg//.//}/R.java"
done
