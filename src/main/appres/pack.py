#!/usr/bin/env python3
"""Packs R.raw.appres (read by app.ads.ResourceUtils): int32 LE count, then 72-byte records
(32-byte dir, 32-byte file name, UTF-8 NUL-padded, int32 LE length, int32 LE absolute offset),
then the file bytes. Folders under this directory are packed as they are (JSON templates);
the art is plain placeholder PNGs made here. A folder lists in the order written below.
Run: python3 src/main/appres/pack.py  (writes src/main/res/raw/appres)"""
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, '..', 'res', 'raw', 'appres')


def png(w, h, pixel):
    """PNG bytes; pixel(x, y) gives (r, g, b, a)."""
    raw = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def solid(rgba, w=16, h=16, shape='rect'):
    def px(x, y):
        if shape == 'circle' and (x - (w - 1) / 2) ** 2 + (y - (h - 1) / 2) ** 2 > (min(w, h) / 2) ** 2:
            return (0, 0, 0, 0)
        return rgba
    return png(w, h, px)


def lookup(r, g, b):
    """256x1 lookup image: pixel x holds the mapped red, green, blue of input value x."""
    c = lambda f, v: max(0, min(255, int(round(f(v)))))
    return png(256, 1, lambda x, y: (c(r, x), c(g, x), c(b, x), 255))


same = lambda v: v
texels = {'Original': (same, same, same), 'Warm': (lambda v: v * 1.1 + 12, same, lambda v: v * 0.85),
          'Cool': (lambda v: v * 0.85, same, lambda v: v * 1.1 + 12), 'Bright': (lambda v: v * 0.8 + 60,) * 3}
curves = {'Original': (same, same, same), 'Soft': (lambda v: 255 * (v / 255) ** 0.8,) * 3,
          'Contrast': (lambda v: v + (v - 128) * (255 - abs(v - 128) * 2) / 400,) * 3,
          'Fade': (lambda v: 40 + v * 0.75,) * 3}

entries = []  # (dir, name, bytes)
for i, name in enumerate(texels):
    entries.append(('beauty_texel_ics', '%02d-%s.png' % (i, name), solid((40 + 50 * i, 120, 200, 255))))
    entries.append(('beauty_texel', name + '.png', lookup(*texels[name])))
for i, name in enumerate(curves):
    entries.append(('beauty_curves_ics', '%02d-%s.png' % (i, name), solid((200, 60 + 60 * i, 60, 255))))
    entries.append(('beauty_curves', name, lookup(*curves[name])))
none = solid((128, 128, 128, 255), 8, 8)
# Overlays: index 0 of a list means "no overlay"; shapes are solid, colours tell them apart.
overlays = {
    'cosplay_eyes': [('Cat', (30, 160, 60, 200)), ('Star', (240, 200, 0, 220))],
    'cosplay_lips': [('Black', (20, 20, 20, 230)), ('Blue', (30, 60, 220, 230))],
    'cosplay_draw': [('Tiger', (230, 120, 20, 160)), ('Clown', (250, 250, 250, 150))],
    'cosplay_hallo': [('Gold', (250, 210, 40, 120)), ('Pink', (250, 120, 200, 120))],
}
for folder, items in overlays.items():
    entries.append((folder, '00-None.png', none))
    for i, (name, rgba) in enumerate(items):
        entries.append((folder, '%02d-%s.png' % (i + 1, name), solid(rgba, 24, 16, 'circle' if i else 'rect')))
entries.append(('face_blusher', 'None.png', none))
entries.append(('face_blusher', 'Pink.png', solid((250, 110, 140, 160), 16, 16, 'circle')))
entries.append(('face_blusher', 'Peach.png', solid((250, 160, 110, 160), 16, 16, 'circle')))
eyes = {'eyes_eyebrow': (70, 45, 30, 230), 'eyes_eyeline': (10, 10, 10, 240), 'eyes_eyedlid': (150, 90, 160, 170),
        'eyes_eyelash': (0, 0, 0, 250), 'eyes_shadow': (120, 60, 150, 150), 'eyes_eyeball': (60, 110, 200, 200)}
for folder, rgba in eyes.items():
    entries.append((folder, 'Style1.png', solid(rgba, 24, 12)))
    entries.append((folder, 'Style2.png', solid(rgba[:3] + (rgba[3] // 2,), 24, 12, 'circle')))
entries.append(('hair', 'Long.png', solid((255, 255, 255, 220), 32, 24)))
entries.append(('hair', 'Short.png', solid((255, 255, 255, 220), 32, 16, 'circle')))
jewels = {'jewel_earring': (240, 200, 60, 255), 'jewel_hairband': (220, 40, 90, 255),
          'jewel_necklet': (230, 230, 240, 255), 'jewel_glasses': (30, 30, 30, 255)}
for folder, rgba in jewels.items():
    entries.append((folder, 'None.png', none))
    entries.append((folder, 'Gold.png' if folder != 'jewel_glasses' else 'Round.png', solid(rgba, 16, 16, 'circle')))
    entries.append((folder, 'Plain.png' if folder != 'jewel_glasses' else 'Square.png', solid(rgba, 16, 16)))
for name, rgba in (('Heart', (230, 30, 60, 255)), ('Star', (250, 220, 30, 255))):
    entries.append(('ic_main_includer', name + '.png', solid(rgba, 12, 12)))
    entries.append(('main_includer', name + '.png', solid(rgba, 32, 32, 'circle')))
for folder in ('makeup_templates', 'cosplay_templates'):
    for name in sorted(os.listdir(os.path.join(HERE, folder))):
        entries.append((folder, name, open(os.path.join(HERE, folder, name), 'rb').read()))

offset = 4 + 72 * len(entries)
header, body = struct.pack('<i', len(entries)), b''
for d, n, data in entries:
    assert len(d.encode()) <= 32 and len(n.encode()) <= 32, (d, n)
    header += d.encode().ljust(32, b'\0') + n.encode().ljust(32, b'\0') + struct.pack('<ii', len(data), offset + len(body))
    body += data
open(OUT, 'wb').write(header + body)
print('%d entries, %d bytes -> %s' % (len(entries), len(header + body), os.path.normpath(OUT)))
