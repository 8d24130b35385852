#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources.

Unpacks every resolved AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
target/test-classes), compiles the AARs' and the app's resources with Debian's aapt2, links them
against Debian's framework-res.apk into target/app.ap_ (the apk Robolectric reads), writes R.java for
the app and for each library package, and com/android/tools/test_config.properties for Robolectric.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
WORK = os.path.join(TARGET, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lordanex.volume"
# Its R is src/main/java/androidx/cardview/R.java, whose ids the link pins.
OWN_R_PACKAGES = {"androidx.cardview"}
# framework-res.apk is API 29 and lacks android:lStar, which core 1.12 uses.
MISSING_FRAMEWORK_ATTRS = {"lStar": 0x01010647}


def read_classpath(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def run(cmd):
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(" ".join(cmd) + "\n" + result.stdout)
        sys.exit(result.returncode)


def aar_name(path):
    return os.path.basename(path)[:-len(".aar")]


def unpack_classes(aar, dest):
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in jars:
            data = z.read(n)
            tmp = os.path.join(WORK, "tmp.jar")
            with open(tmp, "wb") as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as j:
                for entry in j.namelist():
                    if entry.endswith("/"):
                        continue
                    out = entry
                    if entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                        # Each library keeps its own module file, or kotlinc misses top-level functions.
                        out = "META-INF/" + aar_name(aar) + "-" + os.path.basename(entry)
                    elif entry.startswith("META-INF/"):
                        continue
                    target = os.path.join(dest, out)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as f:
                        f.write(j.read(entry))


def extract_res(aar):
    """Returns (package, res dir or None, R.txt path or None) of an AAR."""
    out = os.path.join(WORK, "aars", aar_name(aar))
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    package = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        for n in names:
            if (n.startswith("res/") and not n.endswith("/")) or n == "R.txt":
                target = os.path.join(out, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = z.read(n)
                if n.startswith("res/") and n.endswith(".xml"):
                    data = re.sub(rb'\s*android:lStar="[^"]*"', b"", data)
                    data = re.sub(rb'\s*<item name="android:lStar">[^<]*</item>', b"", data)
                    data = re.sub(rb'\s*<attr name="android:lStar"\s*/>', b"", data)
                with open(target, "wb") as f:
                    f.write(data)
    res = os.path.join(out, "res")
    rtxt = os.path.join(out, "R.txt")
    return package, (res if os.path.isdir(res) and os.listdir(res) else None), (rtxt if os.path.exists(rtxt) else None)


def parse_rtxt(path):
    """Symbols of an R.txt: {(type, name): value}; styleables keep their attr list."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            if kind == "int[]":
                ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
                symbols[(rtype, name)] = ids
            else:
                symbols[(rtype, name)] = value.strip()
    return symbols


def fix_styleables(symbols, wanted):
    """Puts the framework attrs that framework-res lacks back into the styleables that name them."""
    for (rtype, name), value in list(symbols.items()):
        if rtype != "styleable" or not isinstance(value, list):
            continue
        children = [n for (t, n) in wanted if t == "styleable" and n.startswith(name + "_")]
        extra = []
        for attr, attr_id in MISSING_FRAMEWORK_ATTRS.items():
            child = name + "_android_" + attr
            if child in children and ("styleable", child) not in symbols:
                extra.append((child, attr_id))
        if not extra:
            continue
        old = value
        new = sorted(old + [i for _, i in extra])
        # The other children keep their attr; their index moves with the sort.
        for child in children:
            if ("styleable", child) in symbols:
                symbols[("styleable", child)] = str(new.index(old[int(symbols[("styleable", child)])]))
        for child, attr_id in extra:
            symbols[("styleable", child)] = str(new.index(attr_id))
        symbols[(rtype, name)] = new


def write_r(package, symbols, wanted=None):
    by_type = {}
    for (rtype, name), value in symbols.items():
        if wanted is not None and (rtype, name) not in wanted:
            continue
        by_type.setdefault(rtype, []).append((name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        for name, value in sorted(by_type[rtype]):
            if isinstance(value, list):
                lines.append("        public static final int[] %s = { %s };" % (name, ", ".join("0x%08x" % v for v in value)))
            else:
                lines.append("        public static final int %s = %s;" % (name, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def stable_ids():
    """Pins the ids of src/main/java/androidx/cardview/R.java."""
    path = os.path.join(ROOT, "src/main/java/androidx/cardview/R.java")
    lines = []
    rtype = None
    with open(path) as f:
        for line in f:
            m = re.search(r"class (\w+)", line)
            if m and m.group(1) != "R":
                rtype = m.group(1)
            m = re.search(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and rtype != "styleable":
                name = m.group(1)
                if rtype == "style":
                    name = name.replace("_", ".")
                lines.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, rtype, name, int(m.group(2), 0)))
    out = os.path.join(WORK, "stable-ids.txt")
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")
    return out


def fingerprint(paths):
    h = hashlib.sha1()
    for base in paths:
        if os.path.isfile(base):
            h.update(base.encode())
            h.update(open(base, "rb").read())
            continue
        for d, _, files in sorted(os.walk(base)):
            for n in sorted(files):
                p = os.path.join(d, n)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


def main():
    os.makedirs(WORK, exist_ok=True)
    main_cp = read_classpath("cp-main.txt")
    test_cp = read_classpath("cp-test.txt")
    app_res = os.path.join(ROOT, "src/main/res")
    assets = os.path.join(ROOT, "src/main/assets")
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    stamp = os.path.join(WORK, "stamp")
    print_ = fingerprint([app_res, assets, manifest, os.path.join(TARGET, "cp-test.txt"), __file__])
    classes = os.path.join(TARGET, "classes")
    if os.path.exists(stamp) and open(stamp).read() == print_ and os.path.isdir(classes):
        return

    main_aars = [p for p in main_cp if p.endswith(".aar")]
    test_aars = [p for p in test_cp if p.endswith(".aar") and p not in main_aars]
    for aar in main_aars:
        unpack_classes(aar, classes)
    for aar in test_aars:
        unpack_classes(aar, os.path.join(TARGET, "test-classes"))

    compiled = []
    libraries = []
    for aar in main_aars:
        package, res, rtxt = extract_res(aar)
        if rtxt:
            libraries.append((package, rtxt))
        if res:
            out = os.path.join(WORK, "aars", aar_name(aar) + ".zip")
            run(["aapt2", "compile", "--dir", res, "-o", out])
            compiled.append(out)
    app_zip = os.path.join(WORK, "app.zip")
    run(["aapt2", "compile", "--dir", app_res, "-o", app_zip])

    apk = os.path.join(TARGET, "app.ap_")
    rtxt = os.path.join(WORK, "R.txt")
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
           "--output-text-symbols", rtxt, "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--stable-ids", stable_ids()]
    for z in compiled:
        cmd += ["-R", z]
    cmd += ["-R", app_zip]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)

    symbols = parse_rtxt(rtxt)
    wanted_all = set()
    for package, lib_rtxt in libraries:
        wanted_all |= set(parse_rtxt(lib_rtxt).keys())
    fix_styleables(symbols, wanted_all)
    shutil.rmtree(os.path.join(TARGET, "generated-sources", "r"), ignore_errors=True)
    write_r(APP_PACKAGE, symbols)
    done = {APP_PACKAGE} | OWN_R_PACKAGES
    for package, lib_rtxt in libraries:
        if package in done:
            continue
        done.add(package)
        wanted = set(parse_rtxt(lib_rtxt).keys())
        write_r(package, symbols, wanted)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
    with open(stamp, "w") as f:
        f.write(print_)


if __name__ == "__main__":
    main()
