#!/usr/bin/env python3
"""Puts the AAR libraries on the class path and makes R with Debian's aapt.

Arguments: <folder of copied AARs> <classes folder> <folder for R sources> <resource apk to write>.
Each AAR's classes.jar and libs/*.jar are unpacked into the classes folder; its res/ is copied with the
fix-ups aapt 1 needs; then one aapt run links the app's res (first, so it wins) with every library's.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

aars, classes, gen_r, apk = sys.argv[1:5]
target = os.path.dirname(apk)
work = os.path.join(target, "aar-res")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []

for aar in sorted(glob.glob(os.path.join(aars, "**", "*.aar"), recursive=True)):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                    inner.extractall(classes, [n for n in inner.namelist() if not n.startswith("META-INF/")])
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
        res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not rtxt.strip() or not res:
            continue
        out = os.path.join(work, name)
        z.extractall(out, res)
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    ids = set()
    for f in glob.glob(os.path.join(out, "res", "*", "*.xml")):
        with open(f, encoding="utf-8") as fh:
            text = fh.read()
        ids.update(re.findall(r'@\+id/([\w.]+)', text))
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            fixed = re.sub(r'<id name=', '<item type="id" name=', text)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', fixed)
            fixed = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', fixed)
            if fixed != text:
                with open(f, "w", encoding="utf-8") as fh:
                    fh.write(fixed)
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    with open(os.path.join(out, "res", "values", "zz_plus_ids.xml"), "w", encoding="utf-8") as fh:
        fh.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    res_dirs.append(os.path.join(out, "res"))

shutil.rmtree(gen_r, ignore_errors=True)
os.makedirs(gen_r)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk"]
for d in (["src/main/res"] if os.path.isdir("src/main/res") else []) + res_dirs:
    cmd += ["-S", d]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen_r, "-F", apk]
sys.exit(subprocess.call(cmd))
