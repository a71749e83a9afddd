#!/usr/bin/env bash
# Android resource + AAR preparation for a Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied every AAR dependency to target/aar/main/*.aar (compile scope) and target/aar/test/
# (all scopes).  It:
#   0. unzips each AAR into target/aar/main/<name>/ (unpack-dependencies has no 'aar' unarchiver)
#      and rewrites the bits of its res that aapt v1 cannot read (see normalize_res);
#   1. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs into
#      target/test-classes), so javac, kotlinc and surefire see them;
#   2. runs aapt v1 over src/main/res + every AAR's res against framework-res.apk, writing the
#      resource APK (target/android/resources.ap_), R.txt and R.java for the app package, and an
#      R.java for every AAR package that has symbols (R_MODE=rtxt: from the AAR's R.txt with the
#      app's final ids; R_MODE=extra-packages: aapt --extra-packages);
#   3. writes com/android/tools/test_config.properties for Robolectric (binary resources); the
#      assets it names (and aapt packs) are src/main/assets merged with the databases built from
#      src/main/sql/*.sql by python3's sqlite3 (target/android/assets).
#   4. lays out the compiled subset of src/main/java (SOURCES: folders or files relative to it,
#      separated by commas or whitespace; "." = all) in target/subset-src (real folders,
#      symlinked files), the project's only source root besides generated R, for kotlinc and
#      javac alike; stubs/java is linked in whole.
# Needs bash, unzip, perl, GNU sed/find/cp, awk and aapt (Debian: aapt, android-framework-res).
# usage: android-prep.sh BASEDIR BUILDDIR [FRAMEWORK_RES_APK] [SOURCES]
set -euo pipefail
BASE=$(cd "$1" && pwd); BUILD=$2; mkdir -p "$BUILD"; BUILD=$(cd "$BUILD" && pwd)
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
SOURCES=${4:-.}
AAPT=${AAPT:-aapt}
TOOLS=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
mkdir -p "$OUT" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

log() { echo "[android-prep] $*"; }

# The package attribute of a manifest (AAR manifests and the app's).
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

extract_jars() { # $1 = aar dir, $2 = destination classes dir
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest"
  done
}

# aapt v1 (Debian's 0.2) predates some resource syntax that aapt2-built AARs use. These rewrites
# are semantically neutral:
#  a) <id name="x"/>                      -> <item type="id" name="x"/>   (shorthand unknown to aapt1)
#  b) <attr format=".." name="android:x"/> -> <attr name="android:x"/>    (inside a styleable, a
#     format makes aapt1 treat it as a redefinition of the framework attr: "already defined")
#  d) <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...> (aapt1
#     refuses fractions in <dimen>)
#  e) resource folders qualified for API 30+ (values-v31 ...) are dropped: they reference
#     framework resources (@android:color/system_neutral1_*, android:lStar ...) that the API 29
#     framework-res.apk lacks; the unqualified defaults remain.
#  f) <attr name="android:lStar"/> (core >= 1.7, API 31) -> <attr name="android_lStar"/>, a local
#     attr defined once in target/android/compat-res: R.styleable.ColorStateListItem_android_lStar
#     keeps its name, so core's bytecode still links; the value is simply never set.
#  g) <macro name="m">value</macro> (aapt2 macros, material >= 1.7) are expanded: every
#     @macro/m is replaced by its value and the <macro> elements are removed.
#  c) ids referenced as @id/x before their @+id/x (material's time picker) are declared up front
#     in values/aapt1_ids.xml.
# AAPT1_FIXES selects the rewrites (default: all); e.g. AAPT1_FIXES=abcdeg leaves lStar alone.
AAPT1_FIXES=${AAPT1_FIXES:-abcdefg}
has_fix() { case "$AAPT1_FIXES" in *"$1"*) return 0;; *) return 1;; esac; }
normalize_res() {
  local r=$1 x
  has_fix e && find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  { grep -rlE '<id[[:space:]]+name=|<attr[^>]*format="[^"]*"[^>]*name="android:|<attr[^>]*name="android:[^"]*"[^>]*format=|%</dimen>|android:lStar' "$r" --include='*.xml' 2>/dev/null || true; } |
  while read -r x; do
    local args=()
    has_fix a && args+=(-e 's#<id[[:space:]]+name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
                        -e 's#<id[[:space:]]+name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g')
    has_fix b && args+=(-e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g'
                        -e 's#<attr[[:space:]]+name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g')
    has_fix f && args+=(-e 's#<attr[[:space:]]+name="android:lStar"[[:space:]]*/>#<attr name="android_lStar"/>#g')
    has_fix d && args+=(-e 's#<dimen[[:space:]]+name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g')
    if [ ${#args[@]} -gt 0 ]; then sed -i -E "${args[@]}" "$x"; fi
  done
  if has_fix g && grep -rqs '<macro' "$r" --include='*.xml'; then
    local defs=$r/../macros.tsv
    { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$r" --include='*.xml' || true; } |
      sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$defs"
    { grep -rlE '@macro/|<macro' "$r" --include='*.xml' || true; } | while read -r x; do
      perl -i -e '
        open(my $f, "<", $ARGV[0]) or die; my %m;
        while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; } close $f; shift @ARGV;
        while (<>) {
          next if /^\s*<macro name=.*<\/macro>\s*$/;
          for my $i (1..3) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; }
          s#<macro name="[^"]+">[^<]*</macro>##g;
          print;
        }' "$defs" "$x"
    done
  fi
  local ids
  ids=$({ grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" --include='*.xml' 2>/dev/null || true; } | sed 's#@+id/##' | sort -u)
  if [ -n "$ids" ] && has_fix c; then
    mkdir -p "$r/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      printf '  <item type="id" name="%s"/>\n' $ids; echo '</resources>'; } > "$r/values/aapt1_ids.xml"
  fi
}

# ---- 0. unpack ------------------------------------------------------------------------------
for f in "$BUILD"/aar/main/*.aar "$BUILD"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && touch "$d/classes.jar"   # unzip keeps the archived time: mark it new
    [ -d "$d/res" ] && normalize_res "$d/res"
  fi
done

# ---- 1. classes -----------------------------------------------------------------------------
main_aars=()
if [ -d "$BUILD/aar/main" ]; then
  for d in "$BUILD"/aar/main/*/; do main_aars+=("${d%/}"); done
fi
stamp=$OUT/classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$BUILD/aar" -newer "$stamp" -name classes.jar 2>/dev/null | head -1)" ]; then
  for d in "${main_aars[@]}"; do extract_jars "$d" "$BUILD/classes"; done
  if [ -d "$BUILD/aar/test" ]; then
    for d in "$BUILD"/aar/test/*/; do
      d=${d%/}
      [ -d "$BUILD/aar/main/$(basename "$d")" ] && continue   # already on the main class path
      extract_jars "$d" "$BUILD/test-classes"
    done
  fi
  touch "$stamp"
  log "extracted classes.jar of ${#main_aars[@]} AARs"
fi

# ---- 2. resources ---------------------------------------------------------------------------
APP_PKG=$(pkg_of "$MANIFEST")
res_args=()
[ -d "$APPRES" ] && res_args+=(-S "$APPRES")
# Generated compat resources (lowest priority): the android_lStar attr of rule f), and the ids
# the app's own res creates with @+id, so forward references (@id/x before @+id/x, e.g. a nav
# graph's startDestination) work as they do with aapt2.
COMPAT=$OUT/compat-res
rm -rf "$COMPAT"; mkdir -p "$COMPAT/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  if grep -rqs 'name="android_lStar"' "$BUILD"/aar/main/*/res/values*/ 2>/dev/null; then
    echo '  <attr name="android_lStar" format="float"/>'
  fi
  if [ -d "$APPRES" ]; then
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APPRES" --include='*.xml' 2>/dev/null || true; } |
      sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  fi
  echo '</resources>'
} > "$COMPAT/values/aapt1_compat.xml"
extra=()
declare -A rtxt_of=()   # library package -> its R.txt files
for d in "${main_aars[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -s "$d/R.txt" ] && rtxt_of[$p]="${rtxt_of[$p]:-} $d/R.txt"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res_args+=(-S "$d/res")
  fi
  # R for a library package is needed when the library has symbols (its R.txt is not empty).
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then extra+=("$p"); fi
done
res_args+=(-S "$COMPAT")
extra_pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
# Assets: src/main/assets (if present) merged with the databases built from src/main/sql/<name>.sql
# into target/android/assets/databases/<name>.db (python3's sqlite3), for aapt and Robolectric.
MERGED_ASSETS=$OUT/assets
rm -rf "$MERGED_ASSETS"; mkdir -p "$MERGED_ASSETS"
[ -d "$ASSETS" ] && cp -r "$ASSETS/." "$MERGED_ASSETS/"
for sql in "$BASE"/src/main/sql/*.sql; do
  [ -f "$sql" ] || continue
  mkdir -p "$MERGED_ASSETS/databases"; db=$MERGED_ASSETS/databases/$(basename "${sql%.sql}").db
  python3 -c 'import sqlite3, sys; c = sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.commit(); c.close()' "$sql" "$db"
  log "built $db"
done
ASSETS=$MERGED_ASSETS
asset_args=()
[ -n "$(ls -A "$ASSETS")" ] && asset_args+=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
# R_MODE=rtxt (default): aapt writes R.java for the app package only; each library package gets
# an R.java holding just the symbols of its own R.txt (tools/gen-lib-r.awk), as AGP does.
# R_MODE=extra-packages: aapt's --extra-packages writes the full R into every library package
# (same values, ~30x the Java to compile: +15 s of javac here).
R_MODE=${R_MODE:-rtxt}
pkg_arg=()
[ "$R_MODE" = extra-packages ] && [ -n "$extra_pkgs" ] && pkg_arg=(--extra-packages "$extra_pkgs")
log "aapt: app package $APP_PKG, $(( ${#res_args[@]} / 2 )) res dirs, R_MODE=$R_MODE, library packages: ${extra_pkgs:-none}"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT" "${pkg_arg[@]}"
# EXTRA_R_PACKAGES: packages of the app's own code that refer to an unqualified R (code that
# came from library modules, e.g. `package indicator` using R.color.x): each gets the full app R.
for p in $(echo "${EXTRA_R_PACKAGES:-}" | tr ',' ' '); do
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  awk -v pkg="$p" -f "$TOOLS/gen-lib-r.awk" "$OUT/R.txt" "$OUT/R.txt" > "$dir/R.java"
done
if [ "$R_MODE" = rtxt ]; then
  for p in $(printf '%s\n' "${extra[@]}" | sort -u); do
    dir=$GEN/${p//.//}; mkdir -p "$dir"
    # shellcheck disable=SC2086
    cat ${rtxt_of[$p]} | awk -v pkg="$p" -f "$TOOLS/gen-lib-r.awk" "$OUT/R.txt" - > "$dir/R.java"
  done
fi

# ---- 3. Robolectric config -------------------------------------------------------------------
cfg=$BUILD/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$APP_PKG"
} > "$cfg"
log "wrote $cfg"

# ---- 4. source subset ------------------------------------------------------------------------
SRC=$BASE/src/main/java
SUB=$BUILD/subset-src
[ -d "$SRC" ] || exit 0
rm -rf "$SUB"; mkdir -p "$SUB"
n=0
for e in $(echo "$SOURCES" | tr ',' ' '); do
  e=${e#./}; e=${e%/}
  if [ "$e" = "." ]; then e=""; fi
  if [ ! -e "$SRC/$e" ]; then echo "[android-prep] ERROR: app.sources entry not found: src/main/java/$e" >&2; exit 1; fi
  # real folders, symlinked files (kotlinc does not descend into symlinked folders)
  if [ -d "$SRC/$e" ]; then
    mkdir -p "$SUB/$e"; cp -rsf "$SRC/${e:-.}/." "$SUB/$e/"
  else
    mkdir -p "$SUB/$(dirname "$e")"; ln -sf "$SRC/$e" "$SUB/$e"
  fi
  n=$((n + 1))
done
# stubs/java (stand-ins for outside code and servers that can't be had) is compiled whole.
if [ -d "$BASE/stubs/java" ]; then cp -rsf "$BASE/stubs/java/." "$SUB/"; fi
log "source subset: $n entries, $(find "$SUB" -name '*.java' -o -name '*.kt' | wc -l) files linked in $SUB"
