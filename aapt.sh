# Unpacks the AAR dependencies' classes into target/classes and makes R.java
# (target/gen) and the resource table (target/resources.ap_) with Debian's aapt.
set -e
cd target
res="-S ../src/main/res"
packages=""
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  mkdir -p "$dir" gen classes
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${packages#:}" -J gen -F resources.ap_
