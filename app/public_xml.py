"""Writes values/public.xml (and ids) into a copy of res/: every resource that res/ defines and a
committed R.java names keeps that R.java's number, so aapt gives the code's ids."""
import os, re, sys

src, res = sys.argv[1], sys.argv[2]
committed = {}
for root, _, files in os.walk(src):
    for f in files:
        if f != "R.java":
            continue
        typ = None
        for line in open(os.path.join(root, f), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                typ = m.group(1)
            m = re.search(r"int (\w+) = (-?\d+);", line)
            if m and typ:
                committed[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff

defined, ids = {}, set()
for d in os.listdir(res):
    path = os.path.join(res, d)
    typ = d.split("-")[0]
    for f in os.listdir(path):
        if typ != "values":
            defined[(typ, f.split(".")[0])] = f.split(".")[0]
        if not f.endswith(".xml"):
            continue
        text = open(os.path.join(path, f), encoding="utf-8").read()
        ids.update(re.findall(r'@\+id/(\w+)', text))
        if typ != "values":
            continue
        for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', text):
            t = {"item": None, "string-array": "array", "integer-array": "array"}.get(tag, tag)
            if tag == "item":
                m = re.search(r'<item\s[^>]*?type="(\w+)"[^>]*?name="%s"|<item\s[^>]*?name="%s"[^>]*?type="(\w+)"'
                              % (re.escape(name), re.escape(name)), text)
                if not m:
                    continue
                t = m.group(1) or m.group(2)
            if t == "id":
                ids.add(name)
                continue
            defined[(t, name.replace(".", "_"))] = name
for i in ids:
    defined[("id", i)] = i

lines, id_lines = [], []
for (t, rname), num in sorted(committed.items(), key=lambda kv: kv[1]):
    if (t, rname) in defined:
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, defined[(t, rname)], num))
        if t == "id":
            id_lines.append('  <item type="id" name="%s"/>' % rname)
os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
with open(os.path.join(res, "values", "public_ids.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(id_lines) + "\n</resources>\n")
