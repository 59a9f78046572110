/*
 * Checks that CommonUtils extracts the YouTube video id from watch, youtu.be, embed and videos
 * links, stopping before a following "&", "?" or "#". It also checks that a non-YouTube link
 * yields null and that the thumbnail URL is built from the extracted id.
 */
package mr.gov.taalim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import mr.gov.taalim.util.CommonUtils;

import org.junit.Test;

/** The YouTube link forms that the videos tab turns into thumbnails. */
public class CommonUtilsTest {

    @Test
    public void youtubeIdFromEachLinkForm() {
        assertEquals("abc123", CommonUtils.getYoutubeVideoIdFromUrl("https://www.youtube.com/watch?v=abc123&t=10"));
        assertEquals("w1", CommonUtils.getYoutubeVideoIdFromUrl("https://www.youtube.com/watch?v=w1&feature=youtu.be"));
        assertEquals("short1", CommonUtils.getYoutubeVideoIdFromUrl("https://youtu.be/short1"));
        assertEquals("emb1", CommonUtils.getYoutubeVideoIdFromUrl("https://www.youtube.com/embed/emb1?rel=0"));
        assertEquals("v9", CommonUtils.getYoutubeVideoIdFromUrl("https://www.youtube.com/videos/v9#top"));
        // A link with no YouTube form gives null instead of a guessed id.
        assertNull(CommonUtils.getYoutubeVideoIdFromUrl("https://example.org/clip.mp4"));
        // The thumbnail is the img.youtube.com "0.jpg" image for the id, here abc123.
        assertEquals("http://img.youtube.com/vi/abc123/0.jpg",
                CommonUtils.getYoutubeThumbnailUrlFromVideoUrl("https://www.youtube.com/watch?v=abc123"));
    }
}
