/*
 * Turns bracketed emoji names such as "[wink]" into inline images in text, and into %-escaped
 * strings taken from a lookup table. Static initialisers run top to bottom, so the two parallel
 * arrays are set before the static block uses them. That block pairs emojiName with
 * emojiDrawableId into mEmojiMap, adds one alias, compiles mPattern from the map keys and then
 * fills emojiNameMap. replaceStrInText scans text with mPattern and lays a scaled ImageSpan over
 * each match. replaceStrInEdit does the same for one name picked by array index, and
 * replaceEmojiNameUseFavorite swaps bracketed names for their emojiNameMap values.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.gardevo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member except replaceStrInEdit is static, so callers need an instance only for that one
 * method.
 */
public class EmojiUtil {

    /**
     * Maps each bracketed name to a mipmap resource id. The static block fills it from the two
     * arrays plus the "[pen_hands]" alias, and its keys are the only texts mPattern can match.
     */
    private static HashMap<String, Integer> mEmojiMap = new HashMap<>();
    /**
     * Compiled once from the keys present when the static block runs, so entries put into
     * mEmojiMap afterwards are never matched by it.
     */
    private static Pattern mPattern;
    /**
     * Public, mutable table from bracketed name to an escaped string, read by
     * replaceEmojiNameUseFavorite. Its keys only partly overlap mEmojiMap: "[cute]" and
     * "[satisfied]" have no drawable, and "[laughing]" has no entry here.
     */
    public static Map<String, String> emojiNameMap = new HashMap<>();

    /**
     * Values are stored exactly as written and nothing here decodes them. Because put overwrites,
     * calling this again restores these pairs without adding duplicates.
     */
    private static void init() {
        emojiNameMap.put("[metal]", "%F0%9F%A4%98");
        emojiNameMap.put("[bathtub]", "%F0%9F%9B%81");
        emojiNameMap.put("[no_entry_sign]", "%F0%9F%9A%AB");
        emojiNameMap.put("[door]", "%F0%9F%9A%AA");
        emojiNameMap.put("[raised_hands]", "%F0%9F%99%8C");
        emojiNameMap.put("[mask]", "%F0%9F%98%B7");
        emojiNameMap.put("[no_mouth]", "%F0%9F%98%B6");
        emojiNameMap.put("[dizzy_face]", "%F0%9F%98%B5");
        emojiNameMap.put("[sleeping]", "%F0%9F%98%B4");
        emojiNameMap.put("[flushed]", "%F0%9F%98%B3");
        emojiNameMap.put("[astonished]", "%F0%9F%98%B2");
        emojiNameMap.put("[scream]", "%F0%9F%98%B1");
        emojiNameMap.put("[cold_sweat]", "%F0%9F%98%B0");
        emojiNameMap.put("[hushed]", "%F0%9F%98%AF");
        emojiNameMap.put("[open_mouth]", "%F0%9F%98%AE");
        emojiNameMap.put("[sob]", "%F0%9F%98%AD");
        emojiNameMap.put("[grimacing]", "%F0%9F%98%AC");
        emojiNameMap.put("[tired_face]", "%F0%9F%98%AB");
        emojiNameMap.put("[weary]", "%F0%9F%98%A9");
        emojiNameMap.put("[sleepy]", "%F0%9F%98%AA");
        emojiNameMap.put("[fearful]", "%F0%9F%98%A8");
        emojiNameMap.put("[anguished]", "%F0%9F%98%A7");
        emojiNameMap.put("[frowning]", "%F0%9F%98%A6");
        emojiNameMap.put("[disappointed_relieved]", "%F0%9F%98%A5");
        emojiNameMap.put("[triumph]", "%F0%9F%98%A4");
        emojiNameMap.put("[persevere]", "%F0%9F%98%A3");
        emojiNameMap.put("[cry]", "%F0%9F%98%A2");
        emojiNameMap.put("[rage]", "%F0%9F%98%A1");
        emojiNameMap.put("[angry]", "%F0%9F%98%A0");
        emojiNameMap.put("[worried]", "%F0%9F%98%9F");
        emojiNameMap.put("[disappointed]", "%F0%9F%98%9E");
        emojiNameMap.put("[stuck_out_tongue_closed_eyes]", "%F0%9F%98%9D");
        emojiNameMap.put("[stuck_out_tongue_winking_eye]", "%F0%9F%98%9C");
        emojiNameMap.put("[stuck_out_tongue]", "%F0%9F%98%9B");
        emojiNameMap.put("[kissing_closed_eyes]", "%F0%9F%98%9A");
        emojiNameMap.put("[kissing_smiling_eyes]", "%F0%9F%98%99");
        emojiNameMap.put("[kissing_heart]", "%F0%9F%98%98");
        emojiNameMap.put("[kissing]", "%F0%9F%98%97");
        emojiNameMap.put("[confounded]", "%F0%9F%98%96");
        emojiNameMap.put("[confused]", "%F0%9F%98%95");
        emojiNameMap.put("[pensive]", "%F0%9F%98%94");
        emojiNameMap.put("[sweat]", "%F0%9F%98%93");
        emojiNameMap.put("[unamused]", "%F0%9F%98%92");
        emojiNameMap.put("[expressionless]", "%F0%9F%98%91");
        emojiNameMap.put("[neutral_face]", "%F0%9F%98%90");
        emojiNameMap.put("[smirk]", "%F0%9F%98%8F");
        emojiNameMap.put("[sunglasses]", "%F0%9F%98%8E");
        emojiNameMap.put("[heart_eyes]", "%F0%9F%98%8D");
        emojiNameMap.put("[relieved]", "%F0%9F%98%8C");
        emojiNameMap.put("[yum]", "%F0%9F%98%8B");
        emojiNameMap.put("[blush]", "%F0%9F%98%8A");
        emojiNameMap.put("[wink]", "%F0%9F%98%89");
        emojiNameMap.put("[innocent]", "%F0%9F%98%87");
        emojiNameMap.put("[satisfied]", "%F0%9F%98%86");
        emojiNameMap.put("[sweat_smile]", "%F0%9F%98%85");
        emojiNameMap.put("[smile]", "%F0%9F%98%84");
        emojiNameMap.put("[smiley]", "%F0%9F%98%83");
        emojiNameMap.put("[joy]", "%F0%9F%98%82");
        emojiNameMap.put("[grin]", "%F0%9F%98%81");
        emojiNameMap.put("[grinning]", "%F0%9F%98%80");
        emojiNameMap.put("[fu]", "%F0%9F%96%95");
        emojiNameMap.put("[dollar]", "%F0%9F%92%B5");
        emojiNameMap.put("[moneybag]", "%F0%9F%92%B0");
        emojiNameMap.put("[muscle]", "%F0%9F%92%AA");
        emojiNameMap.put("[sweat_drops]", "%F0%9F%92%A6");
        emojiNameMap.put("[zzz]", "%F0%9F%92%A4");
        emojiNameMap.put("[yellow_heart]", "%F0%9F%92%9B");
        emojiNameMap.put("[sparkling_heart]", "%F0%9F%92%96");
        emojiNameMap.put("[two_hearts]", "%F0%9F%92%95");
        emojiNameMap.put("[broken_heart]", "%F0%9F%92%94");
        emojiNameMap.put("[kiss]", "%F0%9F%92%8B");
        emojiNameMap.put("[skull]", "%F0%9F%92%80");
        emojiNameMap.put("[meeting]", "%F0%9F%91%A8%F0%9F%8F%BB%E2%80%8D%F0%9F%92%BB");
        emojiNameMap.put("[open_hands]", "%F0%9F%91%90");
        emojiNameMap.put("[clap]", "%F0%9F%91%8F");
        emojiNameMap.put("[thumbsdown]", "%F0%9F%91%8E");
        emojiNameMap.put("[thumbsup]", "%F0%9F%91%8D");
        emojiNameMap.put("[ok_hand]", "%F0%9F%91%8C");
        emojiNameMap.put("[wave]", "%F0%9F%91%8B");
        emojiNameMap.put("[punch]", "%F0%9F%91%8A");
        emojiNameMap.put("[point_right]", "%F0%9F%91%89");
        emojiNameMap.put("[point_left]", "%F0%9F%91%88");
        emojiNameMap.put("[point_down]", "%F0%9F%91%87");
        emojiNameMap.put("[point_up]", "%F0%9F%91%86");
        emojiNameMap.put("[ear]", "%F0%9F%91%82");
        emojiNameMap.put("[trumpet]", "%F0%9F%8E%BA");
        emojiNameMap.put("[birthday]", "%F0%9F%8E%82");
        emojiNameMap.put("[beer]", "%F0%9F%8D%BA");
        emojiNameMap.put("[rice]", "%F0%9F%8D%9A");
        emojiNameMap.put("[rose]", "%F0%9F%8C%B9");
        emojiNameMap.put("[star]", "%F0%9F%8C%9F");
        emojiNameMap.put("[heart]", "%E2%99%A5%EF%B8%8F");
        emojiNameMap.put("[question]", "%E2%9D%93");
        emojiNameMap.put("[sparkles]", "%E2%9C%A8");
        emojiNameMap.put("[v]", "%E2%9C%8C%EF%B8%8F");
        emojiNameMap.put("[hand]", "%E2%9C%8B");
        emojiNameMap.put("[fist]", "%E2%9C%8A");
        emojiNameMap.put("[airplane]", "%E2%9C%88%EF%B8%8F");
        emojiNameMap.put("[cute]", "%E2%98%BA%EF%B8%8F");
        emojiNameMap.put("[point_up_2]", "%E2%98%9D%EF%B8%8F");
        emojiNameMap.put("[sunny]", "%E2%98%80%EF%B8%8F");

    }

    /**
     * Builds one alternation group of every mEmojiMap key, each wrapped by Pattern.quote so that
     * '[' and ']' are literal rather than a character class. Every key ends with ']', so no key is
     * a prefix of another ("[star]" against "[star2]"). The HashMap's iteration order inside the
     * alternation therefore never changes which key matches.
     */
    private static Pattern buildPattern() {
        // emojiName.length * 3 is only a starting capacity; the builder grows as the quoted keys
        // are appended.
        StringBuilder patternString = new StringBuilder(emojiName.length * 3);
        patternString.append('(');
        for (String s : mEmojiMap.keySet()) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Swaps the trailing '|' for the closing parenthesis: with keys "[a]" and "[b]" the text
        // goes from (\Q[a]\E|\Q[b]\E| to (\Q[a]\E|\Q[b]\E).
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    /**
     * Returns a copy of text with an ImageSpan laid over each known emoji name. The characters
     * themselves stay, so copying the result still yields "[wink]" and so on, and a name whose
     * bitmap fails to decode is left as plain text.
     */
    public static CharSequence replaceStrInText(Context context, CharSequence text) {
        boolean isSmallEmoji =false;
        // The builder holds the same characters as text and nothing is inserted or removed, so
        // offsets from the matcher on text are valid span positions in ssb.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            // Every match is one of mEmojiMap's own keys, so the lookup finds an entry before it
            // is unboxed to int.
            int drawable = mEmojiMap.get(matcher.group());
            // the last 16 names count as small emoji
            for (int i = emojiName.length - 1; i > emojiName.length - 16 - 1; i--) {
                // With 96 names the loop runs i from 95 down to 80, that is "[sweat]" through
                // "[zzz]". The "[pen_hands]" alias is not in the array, so it never counts.
                if (matcher.group().equals(emojiName[i])) {
                   isSmallEmoji= true;
                }
            }

            // Each match decodes its own bitmap from resources, so a text holding "[wink]" five
            // times decodes it five times.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
            if (bitmap != null) {
                // The image is scaled to 0.7 of its decoded size: a 64-pixel-wide source gives
                // about 45 pixels (64 × 0.7 = 44.8).
                Bitmap bm;
                if (isSmallEmoji){
                    bm= bulidBitMap(bitmap,0.7f);
                }else {
                    bm= bulidBitMap(bitmap,0.7f);
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the name out of
                // the image span.
                ssb.setSpan(new ImageSpan(context, bm),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Parallel to emojiName: entry i here is the drawable for emojiName[i]. Both arrays must keep
     * the same length and order whenever an emoji is added or removed.
     */
    public static int[] emojiDrawableId = new int[]{
            R.mipmap.angry,
            R.mipmap.anguished,
            R.mipmap.astonished,
            R.mipmap.beer,
            R.mipmap.birthday,
            R.mipmap.blush,
            R.mipmap.broken_heart,
            R.mipmap.clap,
            R.mipmap.cold_sweat,
            R.mipmap.confounded,
            R.mipmap.confused,
            R.mipmap.cry,
            R.mipmap.disappointed_relieved,
            R.mipmap.disappointed,
            R.mipmap.dizzy_face,
            R.mipmap.ear,
            R.mipmap.expressionless,
            R.mipmap.fearful,
            R.mipmap.fist,
            R.mipmap.flushed,
            R.mipmap.frowning,
            R.mipmap.fu,
            R.mipmap.grimacing,
            R.mipmap.grin,
            R.mipmap.grinning,
            R.mipmap.heart_eyes,
            R.mipmap.heart,
            R.mipmap.hushed,
            R.mipmap.innocent,
            R.mipmap.joy,
            R.mipmap.kiss,
            R.mipmap.kissing_closed_eyes,
            R.mipmap.kissing_heart,
            R.mipmap.kissing_smiling_eyes,
            R.mipmap.kissing,
            R.mipmap.laughing,
            R.mipmap.mask,
            R.mipmap.metal,
            R.mipmap.money_with_wings,
            R.mipmap.moneybag,
            R.mipmap.muscle,
            R.mipmap.neutral_face,
            R.mipmap.no_mouth,
            R.mipmap.ok_hand,
            R.mipmap.open_hands,
            R.mipmap.open_mouth,
            R.mipmap.pensive,
            R.mipmap.persevere,
            R.mipmap.point_down,
            R.mipmap.point_left,
            R.mipmap.point_right,
            R.mipmap.point_up_2,
            R.mipmap.point_up,
            R.mipmap.punch,
            R.mipmap.question,
            R.mipmap.rage,
            R.mipmap.raised_hand,
            R.mipmap.raised_hands,
            R.mipmap.relaxed,
            R.mipmap.relieved,
            R.mipmap.rose,
            R.mipmap.scream,
            R.mipmap.skull,
            R.mipmap.sleeping,
            R.mipmap.sleepy,
            R.mipmap.smile,
            R.mipmap.smiley,
            R.mipmap.smirk,
            R.mipmap.sob,
            R.mipmap.sparkles,
            R.mipmap.sparkling_heart,
            R.mipmap.star,
            R.mipmap.star2,
            R.mipmap.stuck_out_tongue_closed_eyes,
            R.mipmap.stuck_out_tongue_winking_eye,
            R.mipmap.stuck_out_tongue,
            R.mipmap.sunglasses,
            R.mipmap.sunny,
            R.mipmap.sweat_drops,
            R.mipmap.sweat_smile,
            R.mipmap.sweat,
            R.mipmap.thumbsdown,
            R.mipmap.thumbsup,
            R.mipmap.tired_face,
            R.mipmap.triumph,
            R.mipmap.trumpet,
            R.mipmap.two_hearts,
            R.mipmap.unamused,
            R.mipmap.v,
            R.mipmap.wave,
            R.mipmap.weary,
            R.mipmap.wink,
            R.mipmap.worried,
            R.mipmap.yellow_heart,
            R.mipmap.yum,
            R.mipmap.zzz,
    };

    /**
     * The index of each name here is what replaceStrInEdit takes, and the final 16 entries form
     * the small-emoji set checked in replaceStrInText.
     */
    public static String[] emojiName = new String[]{
            "[angry]",
            "[anguished]",
            "[astonished]",
            "[beer]",
            "[birthday]",
            "[blush]",
            "[broken_heart]",
            "[clap]",
            "[cold_sweat]",
            "[confounded]",
            "[confused]",
            "[cry]",
            "[disappointed_relieved]",
            "[disappointed]",
            "[dizzy_face]",
            "[ear]",
            "[expressionless]",
            "[fearful]",
            "[fist]",
            "[flushed]",
            "[frowning]",
            "[fu]",
            "[grimacing]",
            "[grin]",
            "[grinning]",
            "[heart_eyes]",
            "[heart]",
            "[hushed]",
            "[innocent]",
            "[joy]",
            "[kiss]",
            "[kissing_closed_eyes]",
            "[kissing_heart]",
            "[kissing_smiling_eyes]",
            "[kissing]",
            "[laughing]",
            "[mask]",
            "[metal]",
            "[money_with_wings]",
            "[moneybag]",
            "[muscle]",
            "[neutral_face]",
            "[no_mouth]",
            "[ok_hand]",
            "[open_hands]",
            "[open_mouth]",
            "[pensive]",
            "[persevere]",
            "[point_down]",
            "[point_left]",
            "[point_right]",
            "[point_up_2]",
            "[point_up]",
            "[punch]",
            "[question]",
            "[rage]",
            "[raised_hand]",
            "[raised_hands]",
            "[relaxed]",
            "[relieved]",
            "[rose]",
            "[scream]",
            "[skull]",
            "[sleeping]",
            "[sleepy]",
            "[smile]",
            "[smiley]",
            "[smirk]",
            "[sob]",
            "[sparkles]",
            "[sparkling_heart]",
            "[star]",
            "[star2]",
            "[stuck_out_tongue_closed_eyes]",
            "[stuck_out_tongue_winking_eye]",
            "[stuck_out_tongue]",
            "[sunglasses]",
            "[sunny]",
            "[sweat_drops]",
            "[sweat_smile]",
            "[sweat]",
            "[thumbsdown]",
            "[thumbsup]",
            "[tired_face]",
            "[triumph]",
            "[trumpet]",
            "[two_hearts]",
            "[unamused]",
            "[v]",
            "[wave]",
            "[weary]",
            "[wink]",
            "[worried]",
            "[yellow_heart]",
            "[yum]",
            "[zzz]",
    };

    static {
        // The map must be complete, alias included, before buildPattern reads its keys; init comes
        // last because it only fills emojiNameMap, which the earlier steps do not read.
        mEmojiMap = getEmojiMap();
        // Messages sent under the earlier misspelt name still show the open hands.
        mEmojiMap.put("[pen_hands]", R.mipmap.open_hands);
        mPattern = buildPattern();
        init();
    }

    /**
     * Pairs emojiName[i] with emojiDrawableId[i]. The empty check makes a second call return the
     * existing map unchanged instead of refilling it. If emojiDrawableId were shorter than
     * emojiName, the loop would throw an ArrayIndexOutOfBoundsException.
     */
    private static HashMap<String, Integer> getEmojiMap() {
        if (mEmojiMap.size() == 0) {
            for (int i = 0; i < emojiName.length; i++) {
                mEmojiMap.put(emojiName[i], emojiDrawableId[i]);
            }
        }
        return mEmojiMap;
    }


    /**
     * Builds the input-box form of one emoji, picked by its index in emojiName. The index must be
     * 0 to emojiName.length - 1, otherwise an ArrayIndexOutOfBoundsException is thrown. The image
     * is scaled by 1.8, larger than the 0.7 used in replaceStrInText.
     */
    public SpannableString replaceStrInEdit(Context context, int index) {
        String txt = emojiName[index];
        SpannableString ss = new SpannableString(txt);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), emojiDrawableId[index]);
        if (bitmap != null) {
            Bitmap bm = bulidBitMap(bitmap,1.8f);
            ImageSpan span = new ImageSpan(context, bm);
            // For a name such as "[wink]", '[' is at 0 and ']' at 5, so the span runs from 0 to 6
            // and covers the whole string.
            ss.setSpan(span, txt.indexOf('['), txt.indexOf(']') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Returns a new bitmap scaled by sc on both axes, with filtering on (the last argument) to
     * smooth the resize. The source bitmap is not recycled here and stays with the caller.
     */
    public static Bitmap bulidBitMap(Bitmap bitmap,float sc){
        int oldWidth = bitmap.getWidth();
        int oldHeigt =bitmap.getHeight();
        Matrix matrix  = new Matrix();
        matrix .postScale(sc,sc);
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeigt, matrix , true);
    }

    /**
     * Replaces each bracketed name in text with its emojiNameMap value; names with no entry or an
     * empty value stay as written. Example: "hi [wink] [foo]" yields the names "wink" and "foo",
     * so "[wink]" is replaced and "[foo]" is left.
     */
    public static String replaceEmojiNameUseFavorite(String text) {

        List<String> emojiNames = extractMessageByRegular(text);
        if (emojiNames.size() == 0) {
            // With no bracketed segment at all, the same string is returned.
            return text;
        }
        Iterator<String> iterator = emojiNames.iterator();
        while (iterator.hasNext()) {
            // The extractor strips the brackets, so they are put back to form the map key.
            String key = "[" + iterator.next() + "]";
            String value = emojiNameMap.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // String.replace swaps every occurrence at once, so a name listed twice is already
            // gone on its second pass and that pass changes nothing.
            text = text.replace(key, value);
        }

        return text;
    }

    /**
     * Returns the content of each [...] segment in order, without the brackets, keeping
     * duplicates. No ']' is allowed inside, so "[]" gives an empty string and "[[a]" gives "[a".
     */
    public static List<String> extractMessageByRegular(String text) {
        List<String> emojiNames = new ArrayList<>();
        // Compiled on each call, unlike mPattern, and it matches any bracketed text rather than
        // only known names.
        Pattern p = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher m = p.matcher(text);
        while (m.find()) {
            emojiNames.add(m.group().substring(1, m.group().length() - 1));
        }

        return emojiNames;
    }

}
