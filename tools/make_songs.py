#!/usr/bin/env python3
"""Writes the shipped songs: six short WAV tunes in src/main/assets/mediafiles/, named with digits."""
import math, os, wave

RATE = 8000
SONGS = [('01 Morning', 3, 440), ('02 Rain', 4, 330), ('03 Sunset', 5, 392),
         ('04 River', 6, 294), ('05 Night', 7, 262), ('06 Dance', 8, 523)]

folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'mediafiles')
os.makedirs(folder, exist_ok=True)
for name, seconds, pitch in SONGS:
    with wave.open(os.path.join(folder, name + '.wav'), 'wb') as song:
        song.setnchannels(1)
        song.setsampwidth(1)
        song.setframerate(RATE)
        # one note a half second, climbing a fifth and back
        song.writeframes(bytes(
            128 + int(60 * math.sin(2 * math.pi * pitch * (1.5 if (i // (RATE // 2)) % 2 else 1) * i / RATE))
            for i in range(seconds * RATE)))
