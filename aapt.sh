#!/usr/bin/env bash
# Run by Maven (exec:exec in generate-sources) after maven-dependency-plugin copied the AARs to target/aars/{main,test}.
# 1. unzips each AAR; its classes.jar goes into target/classes (test AARs: target/test-classes), which javac,
#    surefire and exec:exec all have on their class path;
# 2. merges src/main/res with the AARs' res with Debian's aapt v1 (API 29 framework-res) into target/resources.ap_
#    (Robolectric loads it), and writes R.java with one set of ids for the app package (manifest package),
#    lib.core.common, com.pelvatix.citymall.base and the package of every AAR that has an R.txt.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=${1:-target}; RES=$T/aar-res; GEN=$T/generated-sources/r
rm -rf "$T/aar" "$RES" "$GEN"; mkdir -p "$RES" "$GEN" "$T/classes" "$T/test-classes"
# AAR = zip of classes.jar (+ libs/*.jar), res/, R.txt, AndroidManifest.xml
for f in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar/$(basename "$(dirname "$f")")/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  out=$T/classes; [[ $f == */aars/test/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
done
S=(); L=()
for d in "$T"/aar/main/*/; do
  n=$(basename "$d")
  [[ $n == com.android.support.* ]] && continue  # legacy support lib (ARouter's un-jetified refs): classes only, its res clash with androidx.core
  [ -s "$d/R.txt" ] && L+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  [ -d "$d/res" ] || continue
  mkdir -p "$RES/$n"; S+=(-S "$RES/$n")
  for r in "$d"res/*/; do  # skip -v30+ folders: they name API 31+ framework resources (android:lStar, system_accent1_*)
    [[ $(basename "$r") =~ -v(3[0-9]|[4-9][0-9])(-|$) ]] || cp -r "$r" "$RES/$n/"
  done
done
# aapt2-only syntax in newer AARs -> aapt v1 syntax
macros=$(grep -rh '<macro ' "$RES" | sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p')
find "$RES" -name '*.xml' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#="@id/#="@+id/#g' \
  -e '/<macro /d' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="lStar__api31" format="float"/>#'
grep -rl '@macro/' "$RES" | xargs -r sed -i -E "$macros"
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" -J "$GEN" \
  --extra-packages lib.core.common:com.pelvatix.citymall.base --output-text-symbols "$T" 2>&1 \
  | { grep -v 'has no default translation' >&2 || true; }
[ -s "$T/resources.ap_" ]
# core reads R.styleable.ColorStateListItem_android_lStar: give that name to the stand-in attr's index
sed -i -E 's/_([A-Za-z0-9]+)__api31 /_android_\1 /' "$T/R.txt"
find "$GEN" -name R.java -exec sed -i -E 's/_([A-Za-z0-9]+)__api31 = /_android_\1 = /' {} +
# Each AAR's R (read by its own code at run time): only the names in its R.txt, with the app's ids (as AGP does)
rm -f "$T/R-missing.txt"
for pkg in $(printf '%s\n' "${L[@]%%=*}" | sort -u); do
  mkdir -p "$GEN/${pkg//.//}"
  printf '%s\n' "${L[@]}" | sed -n "s|^$pkg=||p" | xargs cat | sort -u | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; t[k] = $1; v[k] = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v[k]); next }
    !(($2 " " $3) in v) { print pkg ": " $0 >> missing; next }  # only in dropped -v30+ folders
    { b[$2] = b[$2] "    public static " t[$2 " " $3] " " $3 " = " v[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (c in b) printf "  public static final class %s {\n%s  }\n", c, b[c]
          print "}" }
  ' missing="$T/R-missing.txt" "$T/R.txt" - > "$GEN/${pkg//.//}/R.java"
done
