#!/usr/bin/env python3
"""Fills the Sri Guru Granth Sahib tables (sggs1-sggs5) of src/main/assets/igranth.db with generated placeholder
lines (no published text): a line for every id 1-60349 over Angs 1-1430, in the line, Ang and shabad ranges that
GranthDao reads each table by. Each line is words drawn from a short word list (seeded by the line id) in the
Gurbani font's letters, at least 30 letters long, with its first letters, transliteration and translations made
from the same words. Table t is raag t: its first half of shabads is by writer 1, the rest (and in sggs5 the shabads
past line 60349, which this script doesn't write) by writer 2. The lines' favourites, the sggsahib table (shabads of
each Ang) and the index database's rows of these raags (their Angs; in rag_writer each raag and writer's Angs and
first and last line ids) are written to match.
usage: python3 tools/sample-granth.py  (run from the project folder)"""
import random
import sqlite3

# (akhar, English transliteration, English meaning, first letter in Unicode)
WORDS = [("Bgiq", "bhagat", "devotion", "ਭ"), ("gur", "gur", "guru", "ਗ"), ("nwm", "naam", "name", "ਨ"),
         ("jl", "jal", "water", "ਜ"), ("dieAw", "daiaa", "kindness", "ਦ"), ("syvw", "sevaa", "service", "ਸ"),
         ("Sbd", "shabad", "word", "ਸ"), ("pRym", "prem", "love", "ਪ"), ("Drq", "dharat", "earth", "ਧ"),
         ("sc", "sach", "truth", "ਸ"), ("mn", "man", "mind", "ਮ"), ("suK", "sukh", "peace", "ਸ"),
         ("pRBU", "prabhoo", "lord", "ਪ"), ("kIrqn", "keertan", "praise", "ਕ"), ("AMimRq", "amrit", "nectar", "ਅ"),
         ("sMgq", "sangat", "company", "ਸ"), ("hukm", "hukam", "command", "ਹ"), ("Gr", "ghar", "home", "ਘ"),
         ("qn", "tan", "body", "ਤ"), ("kQw", "kathaa", "story", "ਕ"), ("mwieAw", "maaiaa", "wealth", "ਮ"),
         ("hir", "har", "god", "ਹ"), ("jgq", "jagat", "world", "ਜ"), ("Bwau", "bhaau", "feeling", "ਭ")]
# (first line id, last line id, first Ang, last Ang, first shabad id, last shabad id) of sggs1 to sggs5
TABLES = [(1, 13739, 1, 300, 1, 1121), (13740, 26122, 301, 600, 1122, 2280), (26123, 38473, 601, 900, 2281, 3343),
          (38474, 51630, 901, 1200, 3344, 4258), (51631, 60349, 1201, 1430, 4259, 5540)]

db = sqlite3.connect("src/main/assets/igranth.db")
db.execute("delete from sggsahib")
for t, (l0, l1, p0, p1, s0, s1) in enumerate(TABLES, 1):
    table = "sggs%d" % t
    db.execute("delete from %s where line_id between 1 and 60349" % table)
    lines, last_page, last_shabad = l1 - l0 + 1, None, None
    for k in range(lines):
        line_id = l0 + k
        page = p0 + k * (p1 - p0 + 1) // lines
        shabad = s0 + k * (s1 - s0 + 1) // lines
        line_no = line_no + 1 if page == last_page else 1
        verse = verse + 1 if shabad == last_shabad else 1
        last_page, last_shabad = page, shabad
        rnd, words = random.Random(line_id), []
        while len(words) < 6 or len(" ".join(w[0] for w in words)) < 26:
            words.append(rnd.choice([w for w in WORDS if w not in words]))
        gurmukhi = " ".join(w[0] for w in words) + " ]%d]" % verse
        writer = 1 if shabad < s0 + (s1 - s0 + 1) // 2 else 2
        db.execute("insert into %s (id, line_id, shabadid, pageno, lineno, writer_id, gurmukhi_akhar, translation_english,"
                   " transliteration_english, translation_punjabi_akhar, writer_akhar, writer_english, raag_akhar,"
                   " raag_english, firstletters_akhar, ragid, firstletters_unicode, isFav, isBookmark, tukid, msId)"
                   " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,?,0)" % table,
                   (line_id, line_id, shabad, page, line_no, writer, gurmukhi,
                    "Line %d: %s." % (line_id, ", ".join(w[2] for w in words)), " ".join(w[1] for w in words),
                    "nmUnw ArQ " + gurmukhi, "lyKk %d" % writer, "Sample Writer %d" % writer, "rwg %d" % t,
                    "Sample Raag %d" % t, "".join(w[0][0] for w in words), t, "".join(w[3] for w in words), line_id))
    db.execute("insert into sggsahib select distinct pageno, shabadid from %s where line_id between 1 and 60349"
               " order by pageno, shabadid" % table)
for line_id in [r[0] for r in db.execute("select lineid from Favs where GranthId=1 and lineid <= 13739")]:
    db.execute("update sggs1 set isFav=1 where line_id=?", (line_id,))
    db.execute("update Favs set (shabadid, pageno, gurmukhi_akhar, writer_akhar, writer_english, raag_akhar, raag_english)"
               " = (select shabadid, pageno, gurmukhi_akhar, writer_akhar, writer_english, raag_akhar, raag_english"
               " from sggs1 where line_id=?) where lineid=?", (line_id, line_id))
db.execute("update sggs5 set writer_id=2, writer_akhar='lyKk 2', writer_english='Sample Writer 2' where line_id > 60349")
db.commit()
index = sqlite3.connect("src/main/assets/igranth_index.db")
for t in range(1, 6):
    p0, p1 = db.execute("select min(pageno), max(pageno) from sggs%d" % t).fetchone()
    index.execute("update rags set s_page=?, e_page=? where rag_id=?", (p0, p1, t))
    for writer in (1, 2):
        index.execute("insert or replace into rag_writer (id, ragid, writer_id, s_page, e_page, s_lineid, e_lineid)"
                      " values (?,?,?,?,?,?,?)", (2 * t - 2 + writer, t, writer) + db.execute(
                          "select min(pageno), max(pageno), min(line_id), max(line_id) from sggs%d where writer_id=?" % t,
                          (writer,)).fetchone())
index.commit()
for con in (db, index):
    con.execute("vacuum")
    con.close()
