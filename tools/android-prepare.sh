#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources).
# Needs bash, unzip and Debian's aapt + android-framework-res:
#   apt-get install -y aapt android-framework-res unzip
#
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}/
#     and patches the few things in its res/ that aapt v1 rejects
#  2. extracts its classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs): that puts them on the compile and test
#     class paths
#  3. aapt v1: R.java for the app package and for each library package whose R the code
#     uses (--extra-packages) into target/generated-sources/aapt, and the resource
#     package target/app.ap_ that Robolectric loads (see test_config.properties)
#
# usage: android-prepare.sh BUILD_DIR MANIFEST APP_RES_DIR APP_ASSETS_DIR FRAMEWORK_RES_APK
set -euo pipefail
build=$1 manifest=$2 appres=$3 assets=$4 framework=$5
aars=$build/aar
gen=$build/generated-sources/aapt
apk=$build/app.ap_

for tool in unzip aapt; do
  command -v $tool >/dev/null ||
    { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# What AARs built with aapt2 contain and aapt v1 rejects, rewritten in place:
#   <id name="x"/>                       -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/>  -> <attr name="android:x"/>   (a framework attr
#                                           redeclared with a format: "already defined")
fix_res() { # res-dir
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

unpack() { # main|test classes-dir
  local kind=$1 out=$2 aar d j name
  mkdir -p "$out" "$out/META-INF/aar-extracted"
  # an unpacked AAR whose .aar is gone (version changed) is dropped
  for d in "$aars/$kind"/*/; do
    [ -d "$d" ] && [ ! -e "${d%/}.aar" ] && rm -rf "$d"
  done
  for aar in "$aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar} name=$(basename "$d")
    if [ ! -f "$d/.unpacked" ]; then    # released AARs never change under one name
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      [ -d "$d/res" ] && fix_res "$d/res"
      touch "$d/.unpacked"
    fi
    if [ ! -f "$out/META-INF/aar-extracted/$name" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out"
      done
      touch "$out/META-INF/aar-extracted/$name"
    fi
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}
unpack main "$build/classes"
unpack test "$build/test-classes"

# ---- aapt ----------------------------------------------------------------------------
args=(package -f -m --auto-add-overlay -M "$manifest" -I "$framework" -J "$gen" -F "$apk")
[ -d "$appres" ] && args+=(-S "$appres")            # first -S wins over the overlays after it
for lib in "$aars"/main/*/; do
  [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] && args+=(-S "${lib%/}/res")
done

# aapt v1 compiles a layout in one pass, so "@id/x" before the "@+id/x" that declares it
# (common in aapt2-era layouts) fails. Declare every id up front, in an overlay of its
# own (a duplicate inside one -S folder is an error, across overlays it is not): the ids
# of every library's R.txt and every @+id of the app's res.
idsres=$build/generated-res/ids
mkdir -p "$idsres/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { cat "$aars"/main/*/R.txt 2>/dev/null | awk '$2 == "id" { print $3 }'
    [ -d "$appres" ] && { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$appres" || true; } | sed 's#@+id/##' | tr . _
  } | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$idsres/values/aapt1_ids.xml.new"
cmp -s "$idsres/values/aapt1_ids.xml.new" "$idsres/values/aapt1_ids.xml" 2>/dev/null &&
  rm "$idsres/values/aapt1_ids.xml.new" ||
  mv "$idsres/values/aapt1_ids.xml.new" "$idsres/values/aapt1_ids.xml"
args+=(-S "$idsres")

# R classes: one for every package whose R the code refers to, found in the libraries'
# bytecode and the app's sources. (aapt v1 writes every resource into each extra package,
# so an R for all ~30 AAR packages would be ~30 x 2 MB of Java.)
manifest_pkg() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }
app_pkg=$(manifest_pkg "$manifest")
srcdir=$(dirname "$manifest")
lib_pkgs=" $(for m in "$aars"/main/*/AndroidManifest.xml; do echo "$(manifest_pkg "$m")"; done | tr '\n' ' ') "
pkgs=()
for p in $( { for j in "$aars"/main/*/classes.jar; do unzip -p "$j" '*.class' 2>/dev/null || true; done |
                grep -aoE '[a-z][a-z0-9_]*(/[a-z0-9_]+)*/R\$[a-z]+' | sed 's#/R\$.*##; s#/#.#g'
            } | sort -u ); do
  # keep real packages (an AAR's, or one that has classes): a stray byte before a name in
  # a constant pool must not make an R; the app's own R comes from -M
  [ "$p" != "$app_pkg" ] && [ "$p" != android ] || continue
  if [[ $lib_pkgs == *" $p "* ]] || [ -d "$build/classes/${p//.//}" ]; then pkgs+=("$p"); fi
done
# every package that the app's sources name as <package>.R (some have no classes behind them)
for p in $( { grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z0-9_]+)*\.R(\.[a-z]|;)' "$srcdir/java" "$srcdir/../../stubs" 2>/dev/null || true; } |
              sed -E 's#\.R(\.[a-z]|;)$##' | sort -u ); do
  [ "$p" != "$app_pkg" ] && [ "$p" != android ] && [[ " ${pkgs[*]} " != *" $p "* ]] && pkgs+=("$p")
done
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
[ -d "$assets" ] && args+=(-A "$assets")

# up to date when the command line is the same and no input changed since the last run
mkdir -p "$gen"
stamp=$gen/.aapt-cmd
cmd=$(printf '%q ' aapt "${args[@]}")
if [ -f "$stamp" ] && [ -f "$apk" ] && [ "$(cat "$stamp")" = "$cmd" ] &&
   [ -z "$(find "$manifest" "$appres" "$assets" "$idsres" -type f -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$stamp" "$gen"/*/
aapt "${args[@]}"
# drop aapt's javadoc, most of each R.java's size
find "$gen" -name R.java | while read -r r; do
  awk '{
    line = $0; out = ""
    while (1) {
      if (inc) { i = index(line, "*/"); if (!i) { line = ""; break }; line = substr(line, i + 2); inc = 0 }
      else { i = index(line, "/*"); if (!i) { out = out line; break }; out = out substr(line, 1, i - 1); line = substr(line, i + 2); inc = 1 }
    }
    if (out ~ /[^ \t]/) print out
  }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done
echo "$cmd" > "$stamp"
echo "aapt: R.java for $app_pkg + ${#pkgs[@]} library packages, $(basename "$apk") written"
