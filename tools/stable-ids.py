#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file from the committed R.java files, so that the linked resources keep
their numeric ids: stable-ids.py <app package> <out file> <R.java>..."""
import re, sys

app, out, files = sys.argv[1], sys.argv[2], sys.argv[3:]
ids = {}
for f in files:
    kind = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind != 'styleable':
            value = int(m.group(2), 0)
            if value >> 24 == 0x7f:  # a style field Theme_A names Theme.A
                name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
                ids.setdefault(f'{app}:{kind}/{name}', value)
with open(out, 'w') as o:
    for key, value in sorted(ids.items(), key=lambda kv: kv[1]):
        o.write(f'{key} = 0x{value:08x}\n')
