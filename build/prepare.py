#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Explodes the AARs Maven resolved (target/aars.txt) into target/aar/exploded, fixing the few
   AAPT2-only spellings aapt v1 rejects, and unzips their classes into target/classes (test-scope
   AARs into target/test-classes). dagger-android-support is jetified first (it still names the old
   support library).
2. Runs Debian's aapt over src/main/res and the AARs' res: R for com.zalledor.app, the resource apk
   Robolectric loads, and an R class for every library package, valued from the app's table.
3. Gathers the sources to compile into target/src-included: everything under src/main/java and
   stubs/ except the files named in left-out.txt.
4. Writes Robolectric's test_config.properties.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
EXPLODED = os.path.join(T, "aar", "exploded")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.zalledor.app"
# Packages whose R the first commit holds from another build, or whose code is replaced in stubs/:
# their R gets every name of the app's table.
FULL_R_PACKAGES = ["androidx.viewpager", "com.quadelio", "com.quadetra", "com.android.image.crop"]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r


def read_aars():
    aars = []
    for line in open(os.path.join(T, "aars.txt")):
        m = re.match(r"\s*([^:\s]+):([^:]+):aar:([^:]+):(\w+):(/.*\.aar)", line.strip())
        if m:
            aars.append((m.group(1), m.group(2), m.group(3), m.group(4), m.group(5)))
    return sorted(aars)


def jetify(src, dst):
    cp = os.pathsep.join(glob.glob(os.path.join(T, "jetifier", "*.jar")))
    run(["java", "-cp", cp, os.path.join(ROOT, "build", "Jetify.java"), src, dst])


def fix_res(res_dir):
    for path in glob.glob(os.path.join(res_dir, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'<attr\s+(name="android:[^"]+")\s+format="[^"]*"', r'<attr \1', new)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def explode(aars):
    stamp = os.path.join(T, "aar", "stamp")
    key = hashlib.sha1(("\n".join(a[4] for a in aars) + open(__file__).read()).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    for d in (os.path.join(T, "aar"), os.path.join(T, "classes"), os.path.join(T, "test-classes")):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(EXPLODED)
    kept = []
    for g, a, v, scope, path in aars:
        out = os.path.join(EXPLODED, "%s.%s-%s" % (g, a, v))
        if a == "dagger-android-support":
            jetified = os.path.join(T, "aar", a + "-jetified.aar")
            jetify(path, jetified)
            path = jetified
        with zipfile.ZipFile(path) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            fix_res(os.path.join(out, "res"))
        dest = os.path.join(T, "test-classes" if scope == "test" else "classes")
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.startswith("META-INF/") or n.endswith(".kotlin_module"):
                            z.extract(n, dest)
                            kept.append(os.path.join(dest, n))
    open(os.path.join(T, "aar", "classes.list"), "w").write("\n".join(kept))
    open(stamp, "w").write(key)


def drop_stale_classes():
    """Empties target/classes and target/test-classes of all but the AARs' classes, so that classes
    compiled from a file now in left-out.txt can't stand in for it."""
    kept = set(open(os.path.join(T, "aar", "classes.list")).read().split("\n"))
    for d in (os.path.join(T, "classes"), os.path.join(T, "test-classes")):
        for dirpath, _, files in os.walk(d):
            for f in files:
                full = os.path.join(dirpath, f)
                if full not in kept:
                    os.remove(full)


def lstar_apk():
    apk = os.path.join(T, "aar", "lstar.apk")
    if os.path.exists(apk):
        return apk
    d = os.path.join(T, "aar", "lstar")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, "res", "values", "attrs.xml"), "w").write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
         "-S", os.path.join(d, "res"), "-I", FRAMEWORK, "-F", apk])
    return apk


def read_symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(pkg, entries, out_root, final):
    by_type = {}
    for (typ, name), (kind, value) in entries.items():
        by_type.setdefault(typ, []).append((name, kind, value))
    mod = "public static final" if final else "public static"
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name, kind, value in sorted(by_type[typ]):
            jtype = "int[]" if kind == "int[]" else "int"
            lines.append("    %s %s %s = %s;" % (mod, jtype, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_root, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def aapt(aars, src_out):
    res_dirs = [os.path.join(ROOT, "src", "main", "res")]
    lib_pkgs = {}
    for g, a, v, scope, path in aars:
        out = os.path.join(EXPLODED, "%s.%s-%s" % (g, a, v))
        if scope != "test" and os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        manifest = os.path.join(out, "AndroidManifest.xml")
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
            lib_pkgs.setdefault(pkg, []).append(rtxt)
    sym_dir = os.path.join(T, "aapt-symbols")
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(sym_dir, exist_ok=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", lstar_apk(), "-J", gen, "--output-text-symbols", sym_dir,
           "-F", os.path.join(T, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    table = read_symbols(os.path.join(sym_dir, "R.txt"))
    shutil.copytree(gen, src_out, dirs_exist_ok=True)
    for pkg, rtxts in lib_pkgs.items():
        if pkg == APP_PKG or pkg in FULL_R_PACKAGES:
            continue
        names = {}
        for rtxt in rtxts:
            for key in read_symbols(rtxt):
                if key in table:
                    names[key] = table[key]
        write_r(pkg, names, src_out, False)
    for pkg in FULL_R_PACKAGES:
        write_r(pkg, table, src_out, False)


def gather_sources(src_out):
    left_out = set()
    path = os.path.join(ROOT, "left-out.txt")
    if os.path.exists(path):
        for line in open(path):
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(line)
    for top in ("src/main/java", "stubs"):
        for dirpath, _, files in os.walk(os.path.join(ROOT, top)):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                full = os.path.join(dirpath, f)
                rel = os.path.relpath(full, ROOT)
                if rel in left_out:
                    continue
                dst = os.path.join(src_out, top.replace("/", "_"), os.path.relpath(full, os.path.join(ROOT, top)))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(full, dst)


def main():
    src_out = os.path.join(T, "src-included")
    shutil.rmtree(src_out, ignore_errors=True)
    os.makedirs(src_out)
    aars = read_aars()
    explode(aars)
    drop_stale_classes()
    aapt(aars, src_out)
    gather_sources(src_out)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
            os.path.join(T, "resources.ap_"), APP_PKG))


main()
