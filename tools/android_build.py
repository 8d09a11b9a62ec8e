#!/usr/bin/env python3
"""The Android Gradle plugin's part of the build, for Maven (called from pom.xml).

Unpacks the classes of every AAR into the class folders, gives each library's res/ to Debian's
aapt (API 29) in a form it reads, and lets aapt write R for the app and every library package and
the resources .ap_ that Robolectric loads (test_config.properties).
usage: android_build.py <basedir> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, "target")
work = os.path.join(target, "aar-res")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/"):
                            classes.extract(entry, out)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r' format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = MACRO.sub("", text)
    return text


def fix_res(res, macros, fractions):
    """aapt 10 reads resources up to API 29: later folders go, later syntax is rewritten."""
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        for name, value in macros.items():
            new = new.replace("@macro/" + name, value)
        for name in fractions:
            new = re.sub(r"@dimen/%s\b" % name, "@fraction/" + name, new)
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            new = fix_values(new)
        elif folder.startswith("layout"):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar"))):
    unpack_classes(aar, os.path.join(target, "classes"))
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not entries:
            continue
        out = os.path.join(work, name)
        for e in entries:
            z.extract(e, out)
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    res_dirs.append(os.path.join(out, "res"))
for aar in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar"))):
    unpack_classes(aar, os.path.join(target, "test-classes"))

macros, fractions = {}, set()
for res in res_dirs:
    for path in glob.glob(os.path.join(res, "values", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        macros.update(MACRO.findall(text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))
for res in res_dirs:
    fix_res(res, macros, fractions)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
assets = os.path.join(base, "src", "main", "assets")
apk = os.path.join(target, "talronia.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", framework, "--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", apk]
subprocess.run(cmd, check=True)

props = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=com.talronia\n")
