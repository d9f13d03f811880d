#!/usr/bin/env python3
# Writes the made-up sample data that the Firestore and Storage stand-ins start from:
#   <out>/firestore.json  (document path -> fields)
#   <out>/storage/...     (small solid-colour placeholder images)
# for the year in which it runs (the year the app reads): the paths and fields the app's code reads
# (see the stand-ins in stubs/com/google/firebase/firestore and stubs/com/google/firebase/storage).
# The build runs it (build/android.py) as: python3 stubs/seed-src/make_seed.py target/seed
import calendar
import datetime
import json
import os
import shutil
import struct
import sys
import zlib

TODAY = datetime.date.today()
YEAR = TODAY.year
SEED = sys.argv[1]
STORAGE = os.path.join(SEED, "storage")

MONTHS = ["Januari", "Februari", "Machi", "Aprili", "Mei", "Juni", "Julai", "Agosti",
          "Septemba", "Oktoba", "Novemba", "Desemba"]

# Lesson categories: Firestore document under "Kua Kiroho", Storage folder, placeholder colour.
CATEGORIES = [
    ("Lesoni", "LessonImages", (0x3F, 0x51, 0xB5)),
    ("Lesoni_BobeaAndikoni", "Lesson_Inverse", (0x00, 0x96, 0x88)),
    ("Lesoni_Awali", "Lesson_Beginner", (0xFF, 0x98, 0x00)),
    ("Lesoni_Chekechea", "Lesson_Kindergarten", (0xE9, 0x1E, 0x63)),
    ("Lesoni_Msingi", "Lesson_Primary", (0x8B, 0xC3, 0x4A)),
    ("Lesoni_VijanaWadogo", "Lesson_Powerpoint", (0x9C, 0x27, 0xB0)),
    ("Lesoni_UhusianoNaYesu", "Lesson_Cornerstone", (0x79, 0x55, 0x48)),
]



def sabbath_on_or_before(d):
    return d - datetime.timedelta(days=(d.weekday() - 5) % 7)


# Lesson quarters: each starts on the Sabbath on or before its first day and lasts whole weeks up to
# the next one's start (13 or 14). The last of YEAR - 1, those of YEAR and the first two of YEAR + 1 are
# written, so that the quarters before and after the current one (the one that holds TODAY, which from
# late December on may be YEAR + 1's first) are always there: the one after has not yet begun (the
# purchase gate's upcoming quarter). Those three get full lesson content; older ones have none.
def quarter_start(year, q):
    return sabbath_on_or_before(datetime.date(year, 3 * q - 2, 1))


def next_quarter(year, q):
    return (year + 1, 1) if q == 4 else (year, q + 1)


QUARTERS = [(YEAR - 1, 4)] + [(YEAR, q) for q in range(1, 5)] + [(YEAR + 1, 1), (YEAR + 1, 2), (YEAR + 1, 3)]
QUARTER_STARTS = {yq: quarter_start(*yq) for yq in QUARTERS}
QUARTER_WEEKS = {yq: (quarter_start(*next_quarter(*yq)) - QUARTER_STARTS[yq]).days // 7 for yq in QUARTERS}
CURRENT = [i for i, yq in enumerate(QUARTERS)
           if QUARTER_STARTS[yq] <= TODAY < QUARTER_STARTS[yq] + datetime.timedelta(weeks=QUARTER_WEEKS[yq])][0]
FULL_QUARTERS = QUARTERS[CURRENT - 1:CURRENT + 2]


def swahili_date(d):
    return "%s, %d, %d" % (MONTHS[d.month - 1], d.day, d.year)


def day_sections(w):
    # A children's lesson's content: one "@@@"-separated section per day of the week.
    return "@@@".join("Siku %d ya somo %d." % (d, w) for d in range(1, 8))


def two(n):
    return "%02d" % n


def png(rgb, size=8):
    raw = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def put_file(path, rgb):
    full = os.path.join(STORAGE, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, "wb") as f:
        f.write(png(rgb))


def weeks_in_year(year):
    return datetime.date(year, 12, 28).isocalendar()[1]


def main():
    if os.path.isdir(STORAGE):
        shutil.rmtree(STORAGE)
    docs = {}

    docs["Configurations/KuaKiroho"] = {"versionCode": 1}

    # Kesha (morning devotional): title and month states, every day of the year (the app downloads
    # January-June in the first half-year and the whole year in the second).
    docs["Kesha/Titles"] = {"year": str(YEAR)}
    for m in range(1, 13):
        month_doc = "%s %s" % (two(m), MONTHS[m - 1])
        docs["Kesha/" + month_doc] = {"year": str(YEAR)}
        for d in range(1, calendar.monthrange(YEAR, m)[1] + 1):
            docs["Kesha/%s/data/%s_%s" % (month_doc, MONTHS[m - 1], two(d))] = {
                "a": "Kesha %d/%d" % (d, m),
                "b": "Mstari wa siku %d/%d" % (d, m),
                "c": "Zaburi %d:%d" % (m, d),
                "d": "Somo la asubuhi la siku %d ya %s." % (d, MONTHS[m - 1]),
                "date": swahili_date(datetime.date(YEAR, m, d)),
            }

    # Nukuu (quotes): semester states and one quote per day of the year.
    docs["Nukuu/DataState"] = {"semesterState1": str(YEAR), "semesterState2": str(YEAR)}
    for m in range(1, 13):
        month_doc = "%s %s" % (two(m), MONTHS[m - 1])
        for d in range(1, calendar.monthrange(YEAR, m)[1] + 1):
            docs["Nukuu/Content/%d/%s/data/%s_%s" % (YEAR, month_doc, MONTHS[m - 1], two(d))] = {
                "a": "Nukuu %d/%d" % (d, m),
                "b": "Maneno ya nukuu ya siku %d ya %s." % (d, MONTHS[m - 1]),
                "c": "Mwandishi %d" % m,
                "date": swahili_date(datetime.date(YEAR, m, d)),
            }

    # Lesson quarters of every category; full content for the current quarter.
    for firestore_name, folder, rgb in CATEGORIES:
        for (year, q), start in QUARTER_STARTS.items():
            docs["Kua Kiroho/%s/%d/Quarter %d" % (firestore_name, year, q)] = {
                "QuarterStartDate": swahili_date(start),
                "QuarterWeeks": str(QUARTER_WEEKS[(year, q)]),
                "QuarterTitle": "Robo ya %d %d (%s)" % (q, year, firestore_name),
                "state": "ready",
                "Available": True,
            }
            put_file("%s/%d/Quarter%d/cover_swahili%d.png" % (folder, year, q, q), rgb)
            put_file("%s/%d/Quarter%d/cover_swahili%d.jpg" % (folder, year, q, q), rgb)
        for full_year, q in FULL_QUARTERS:
            WEEKS = QUARTER_WEEKS[(full_year, q)]
            quarter = "Kua Kiroho/%s/%d/Quarter %d" % (firestore_name, full_year, q)
            store = "%s/%d/Quarter%d/" % (folder, full_year, q)
            for w in range(1, WEEKS + 1):
                lesson = "lesson_" + two(w)
                if firestore_name == "Lesoni":
                    put_file(store + lesson + ".png", rgb)
                    put_file(store + "storyImage_" + two(w) + ".png", rgb)
                    docs["%s/notes/week_%s/pages/InsideStory" % (quarter, two(w))] = {
                        "title": "Hadithi ya wiki %d" % w, "author": "Mwandishi",
                        "content": "Hadithi fupi ya mfano.", "finalText": "Mwisho.", "state": "ready"}
                    for p in range(1, 6):
                        docs["%s/notes/week_%s/pages/page.%d" % (quarter, two(w), p)] = {
                            "notes": "Maelezo ya mwalimu, wiki %d ukurasa %d." % (w, p)}
                elif firestore_name == "Lesoni_BobeaAndikoni":
                    put_file(store + lesson + ".png", rgb)
                    docs["%s/data/%s" % (quarter, lesson)] = {
                        "title": "Somo %d" % w, "intro": "Utangulizi", "inscribe": "Andika",
                        "ingest": "Soma", "interpret": "Fasiri", "inspect": "Chunguza",
                        "invite": "Karibisha", "insight": "Ufahamu", "inquire": "Uliza"}
                elif firestore_name == "Lesoni_UhusianoNaYesu":
                    put_file(store + lesson + ".jpg", rgb)
                    put_file(store + lesson + "/image_01.png", rgb)
                    docs["%s/data/%s" % (quarter, lesson)] = {
                        "title": "Somo %d" % w, "reference": "Yohana %d:1" % w,
                        "insights": "Mawazo ya somo %d." % w, "content": day_sections(w)}
                else:
                    put_file(store + lesson + "/image_01.png", rgb)
                    fields = {"title": "Somo %d" % w, "bibleText": "Mstari wa somo %d" % w,
                              "message": "Ujumbe wa somo %d" % w, "reference": "Marko %d:1" % w,
                              "story": "Hadithi ya somo %d." % w, "content": day_sections(w)}
                    if firestore_name == "Lesoni_Awali":
                        fields["parentsNote"] = "Kwa wazazi: somo %d." % w
                    docs["%s/data/%s" % (quarter, lesson)] = fields
            if firestore_name == "Lesoni":
                start = QUARTER_STARTS[(full_year, q)]
                for i in range(WEEKS * 7):
                    day = start + datetime.timedelta(days=i)
                    fields = {"date": swahili_date(day), "bibleText": "Mwanzo %d:1" % (i // 7 + 1)}
                    prefix = "s" if day.weekday() == 5 else ("f" if day.weekday() == 4 else "o")
                    for k in range(1, 5 if prefix == "s" else 4):
                        fields["%sKey%d" % (prefix, k)] = "Sehemu %d ya siku %d." % (k, i + 1)
                    docs["%s/data/day_%s" % (quarter, two(i + 1))] = fields

    # The last Beginner quarter read month by month (BeginnerLesson opens quarters up to 2024, the
    # hub lists Beginner quarters from 2024): quarter 4 of 2024 with content; a month's page reads
    # the row numbered as the month (1-3).
    start = quarter_start(2024, 4)
    weeks = (quarter_start(2025, 1) - start).days // 7
    quarter = "Kua Kiroho/Lesoni_Awali/2024/Quarter 4"
    docs[quarter] = {"QuarterStartDate": swahili_date(start), "QuarterWeeks": str(weeks),
                     "QuarterTitle": "Robo ya 4 2024 (Lesoni_Awali)", "state": "ready", "Available": True}
    put_file("Lesson_Beginner/2024/Quarter4/cover_swahili4.png", (0xFF, 0x98, 0x00))
    put_file("Lesson_Beginner/2024/Quarter4/cover_swahili4.jpg", (0xFF, 0x98, 0x00))
    for w in range(1, weeks + 1):
        put_file("Lesson_Beginner/2024/Quarter4/lesson_%s/image_01.png" % two(w), (0xFF, 0x98, 0x00))
        docs["%s/data/lesson_%s" % (quarter, two(w))] = {
            "title": "Mwezi %d" % w, "bibleText": "Mstari wa mwezi %d" % w, "message": "Ujumbe wa mwezi %d" % w,
            "reference": "Luka %d:1" % w, "story": "Hadithi ya mwezi %d." % w, "content": day_sections(w),
            "parentsNote": "Kwa wazazi: mwezi %d." % w}

    # Weekly articles (Masomo) and cartoons (Vibonzo), with their images.
    # Every week number the app's calendars can give (up to 53), and last year's weeks too (the
    # previous week's article in week 1).
    for year, w in [(y, w) for y in (TODAY.year - 1, TODAY.year) for w in range(1, 54)]:
        week = "week_" + two(w)
        docs["Kua Kiroho/Masomo/%d/%s" % (year, week)] = {
            "title": "Makala ya wiki %d" % w, "author": "Mwandishi", "category": "1",
            "bible_text": "Yohana 3:16", "content": "Makala fupi ya mfano ya wiki %d.<image>Mwisho wa makala." % w,
            "Available": True}
        put_file("Articles/%d/%s/image_01.jpg" % (year, week), (0x60, 0x7D, 0x8B))
        put_file("Articles/%d/%s/image_02.jpg" % (year, week), (0x8B, 0x60, 0x7D))
        docs["Kua Kiroho/Vibonzo/%d/%s" % (year, week)] = {
            "title": "Kibonzo cha wiki %d" % w, "bible_verse": "Zaburi 23:1-3/Yohana 3:2",
            "content_text": "Maelezo ya kibonzo cha wiki %d." % w}
        put_file("KuaKiroho/Cartoons/%d/%s/image_01.png" % (year, week), (0xFF, 0xC1, 0x07))

    # Lesson tokens: one unused token in the first repository of each kind, one used one.
    for repo, token in [("T1", "T1001"), ("S1", "S1001"), ("B1", "B1001"), ("C1", "C1001"),
                        ("I1", "V1001"), ("K1", "K1001"), ("W1", "W1001"), ("P1", "P1001")]:
        docs["Tokens/LessonTokens/%s\u2014Tokens/%s" % (repo, token)] = {}
    docs["Tokens/LessonTokens/T1\u2014Tokens/T1002"] = {"TokenState": "VERIFIED"}

    # Sample user accounts (found by the account look-ups by e-mail / phone number).
    docs["AA-UserAccounts/sample-user-1"] = {
        "UserName": "Mtumiaji Mfano", "UserEmail": "mtumiaji@example.com", "PhoneNumber": "+255700000001",
        "LessonPurchaseId": "04%d.S" % YEAR}
    docs["AA-UserAccounts/sample-user-1/purchases/lesson_purchases"] = {
        "LessonPurchaseId": "04%d.S" % YEAR}
    docs["AA-UserAccounts/sample-user-2"] = {
        "UserName": "Mtumiaji Wa Pili", "UserEmail": "wapili@example.com", "PhoneNumber": "+255700000002"}

    with open(os.path.join(SEED, "firestore.json"), "w", encoding="utf-8") as f:
        json.dump(docs, f, ensure_ascii=False, indent=0, sort_keys=True)
        f.write("\n")


if __name__ == "__main__":
    main()
