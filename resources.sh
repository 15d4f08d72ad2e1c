#!/bin/sh
# Compiles the AARs' resources and the app's with Debian's aapt v1 into target/app.ap_ and R for each package.
set -e
T=target
rm -rf $T/lib $T/app $T/gen
mkdir -p $T/lib $T/app $T/gen $T/classes
for a in $T/dependency/*.aar; do
  d=$T/lib/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $T/classes
  grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2 >> $T/lib/packages
done
cp -r src/main/res $T/app
find $T/lib $T/app -type d -name '*-v3[0-9]*' -prune -exec rm -rf {} +
perl -0777 -pi -e 'BEGIN { for (@ARGV) { open F, $_; local $/; my $s = <F>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs } }
  s/\@macro\/([\w.]+)/$m{$1}/g; s/ *<macro .*?<\/macro>\n?//gs; s/<id name=/<item type="id" name=/g; s/"\@id\//"\@+id\//g;
  s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
  s/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/g' $(find $T/lib/*/res $T/app -name '*.xml')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $(printf ' -S %s' $T/app/res $T/lib/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/app.ap_
R=$T/gen/com/sollazo/graphview/R.java
sed -i 's/public static final class/public static class/' $R
for p in $(sort -u $T/lib/packages | grep -vx com.sollazo.graphview); do
  f=$T/gen/$(echo $p | tr . /)/R.java
  mkdir -p $(dirname $f)
  { echo "package $p; public final class R {"
    sed -n 's/.*public static class \([a-z]*\) {.*/public static final class \1 extends com.sollazo.graphview.R.\1 {}/p' $R
    echo "}"; } > $f
done
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
