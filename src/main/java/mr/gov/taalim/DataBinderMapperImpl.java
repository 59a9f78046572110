/*
 * Turns an inflated layout's root view into its matching binding object, and translates between
 * layout resource ids and the tag strings written on root views. INTERNAL_LAYOUT_ID_LOOKUP maps
 * each R.layout id to a local constant from 1 to 31. getDataBinder switches on that constant,
 * checks that the root view's tag equals the expected "layout/<name>_0" string, and builds the
 * matching *BindingImpl. getLayoutId works the other way, from a tag string to an R.layout id,
 * through InnerLayoutIdLookup. The two tables list the same 31 layouts, so a tag and its id only
 * translate both ways while they stay in step.
 */
package mr.gov.taalim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mr.gov.taalim.databinding.ActivityLessonContentBindingImpl;
import mr.gov.taalim.databinding.ActivityMainBindingImpl;
import mr.gov.taalim.databinding.ActivityNotificationBindingImpl;
import mr.gov.taalim.databinding.ActivityPdfViewBindingImpl;
import mr.gov.taalim.databinding.ActivitySplashBindingImpl;
import mr.gov.taalim.databinding.ActivitySubjectsBindingImpl;
import mr.gov.taalim.databinding.CategoryListItemBindingImpl;
import mr.gov.taalim.databinding.DialogLanguageBindingImpl;
import mr.gov.taalim.databinding.FragementFaqBindingImpl;
import mr.gov.taalim.databinding.FragementImagesBindingImpl;
import mr.gov.taalim.databinding.FragementPdfBindingImpl;
import mr.gov.taalim.databinding.FragementVideoBindingImpl;
import mr.gov.taalim.databinding.FragmentHtmlBindingImpl;
import mr.gov.taalim.databinding.LayoutFaqBindingImpl;
import mr.gov.taalim.databinding.LayoutLessonHtmlBindingImpl;
import mr.gov.taalim.databinding.LayoutLessonImageBindingImpl;
import mr.gov.taalim.databinding.LayoutMattersBindingImpl;
import mr.gov.taalim.databinding.LayoutPathBindingImpl;
import mr.gov.taalim.databinding.LayoutStandardsBindingImpl;
import mr.gov.taalim.databinding.LayoutSubjectBindingImpl;
import mr.gov.taalim.databinding.LessonContentListItemBindingImpl;
import mr.gov.taalim.databinding.NotificationListItemBindingImpl;
import mr.gov.taalim.databinding.SkeletonCategoryListItemBindingImpl;
import mr.gov.taalim.databinding.SkeletonLayoutFaqBindingImpl;
import mr.gov.taalim.databinding.SkeletonLayoutLessonHtmlBindingImpl;
import mr.gov.taalim.databinding.SkeletonLayoutLessonImageBindingImpl;
import mr.gov.taalim.databinding.SkeletonLayoutMattersBindingImpl;
import mr.gov.taalim.databinding.SkeletonLayoutStandardsBindingImpl;
import mr.gov.taalim.databinding.SkeletonLayoutSubjectBindingImpl;
import mr.gov.taalim.databinding.SkeletonLessonContentListItemBindingImpl;
import mr.gov.taalim.databinding.SkeletonNotificationListItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * This lets 0 mean "layout not handled by this mapper" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLESSONCONTENT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYSUBJECTS = 6;

  private static final int LAYOUT_CATEGORYLISTITEM = 7;

  private static final int LAYOUT_DIALOGLANGUAGE = 8;

  private static final int LAYOUT_FRAGEMENTFAQ = 9;

  private static final int LAYOUT_FRAGEMENTIMAGES = 10;

  private static final int LAYOUT_FRAGEMENTPDF = 11;

  private static final int LAYOUT_FRAGEMENTVIDEO = 12;

  private static final int LAYOUT_FRAGMENTHTML = 13;

  private static final int LAYOUT_LAYOUTFAQ = 14;

  private static final int LAYOUT_LAYOUTLESSONHTML = 15;

  private static final int LAYOUT_LAYOUTLESSONIMAGE = 16;

  private static final int LAYOUT_LAYOUTMATTERS = 17;

  private static final int LAYOUT_LAYOUTPATH = 18;

  private static final int LAYOUT_LAYOUTSTANDARDS = 19;

  private static final int LAYOUT_LAYOUTSUBJECT = 20;

  private static final int LAYOUT_LESSONCONTENTLISTITEM = 21;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 22;

  /**
   * From here to 31, each skeleton_* layout is a separate layout with its own local id, tag and
   * binding class, dispatched the same way as the non-skeleton layouts above.
   */
  private static final int LAYOUT_SKELETONCATEGORYLISTITEM = 23;

  private static final int LAYOUT_SKELETONLAYOUTFAQ = 24;

  private static final int LAYOUT_SKELETONLAYOUTLESSONHTML = 25;

  private static final int LAYOUT_SKELETONLAYOUTLESSONIMAGE = 26;

  private static final int LAYOUT_SKELETONLAYOUTMATTERS = 27;

  private static final int LAYOUT_SKELETONLAYOUTSTANDARDS = 28;

  private static final int LAYOUT_SKELETONLAYOUTSUBJECT = 29;

  private static final int LAYOUT_SKELETONLESSONCONTENTLISTITEM = 30;

  /**
   * This is the highest local id. The count of 31 also sizes both lookup tables, so adding a
   * layout means raising that capacity alongside this list.
   */
  private static final int LAYOUT_SKELETONNOTIFICATIONLISTITEM = 31;

  /**
   * Keyed by R.layout id, with the local LAYOUT_* constant as the value. It is filled once in the
   * static block below, before any getDataBinder call can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each R.layout id is paired with its local constant. A layout put here but given no case in
    // getDataBinder passes the > 0 test, matches no case, and falls through to return null. A
    // layout left out of this table is treated as unknown even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.activity_lesson_content, LAYOUT_ACTIVITYLESSONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.activity_subjects, LAYOUT_ACTIVITYSUBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.fragement_faq, LAYOUT_FRAGEMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.fragement_images, LAYOUT_FRAGEMENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.fragement_pdf, LAYOUT_FRAGEMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.fragement_video, LAYOUT_FRAGEMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.fragment_html, LAYOUT_FRAGMENTHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_faq, LAYOUT_LAYOUTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_lesson_html, LAYOUT_LAYOUTLESSONHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_lesson_image, LAYOUT_LAYOUTLESSONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_matters, LAYOUT_LAYOUTMATTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_path, LAYOUT_LAYOUTPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_standards, LAYOUT_LAYOUTSTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.layout_subject, LAYOUT_LAYOUTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.lesson_content_list_item, LAYOUT_LESSONCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_category_list_item, LAYOUT_SKELETONCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_layout_faq, LAYOUT_SKELETONLAYOUTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_layout_lesson_html, LAYOUT_SKELETONLAYOUTLESSONHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_layout_lesson_image, LAYOUT_SKELETONLAYOUTLESSONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_layout_matters, LAYOUT_SKELETONLAYOUTMATTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_layout_standards, LAYOUT_SKELETONLAYOUTSTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_layout_subject, LAYOUT_SKELETONLAYOUTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_lesson_content_list_item, LAYOUT_SKELETONLESSONCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mr.gov.taalim.R.layout.skeleton_notification_list_item, LAYOUT_SKELETONNOTIFICATIONLISTITEM);
  }

  /**
   * Given a root view and its layout id, returns a new binding for it. It returns null when the id
   * is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known id, the view's tag must exactly match that
   * layout's string. For example, R.layout.activity_main gives local 2, so the tag must equal
   * "layout/activity_main_0". A null tag throws RuntimeException and any other tag throws
   * IllegalArgumentException naming the received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the table comes back as 0, so the next test rejects it
    // without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked once before the switch. That way every known layout fails
      // the same way when its root view carries no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 31 either returns a binding or throws, so none of them reaches the
      // final return null. Even another layout's valid tag is rejected, so a binding class is
      // never built over the wrong view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLESSONCONTENT: {
          if ("layout/activity_lesson_content_0".equals(tag)) {
            return new ActivityLessonContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTS: {
          if ("layout/activity_subjects_0".equals(tag)) {
            return new ActivitySubjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subjects is invalid. Received: " + tag);
        }
        // List item layouts go through the same tag check as activity and fragment layouts. Each
        // view handed in here needs its own "_0" tag.
        case  LAYOUT_CATEGORYLISTITEM: {
          if ("layout/category_list_item_0".equals(tag)) {
            return new CategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGE: {
          if ("layout/dialog_language_0".equals(tag)) {
            return new DialogLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTFAQ: {
          if ("layout/fragement_faq_0".equals(tag)) {
            return new FragementFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTIMAGES: {
          if ("layout/fragement_images_0".equals(tag)) {
            return new FragementImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTPDF: {
          if ("layout/fragement_pdf_0".equals(tag)) {
            return new FragementPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTVIDEO: {
          if ("layout/fragement_video_0".equals(tag)) {
            return new FragementVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTML: {
          if ("layout/fragment_html_0".equals(tag)) {
            return new FragmentHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAQ: {
          if ("layout/layout_faq_0".equals(tag)) {
            return new LayoutFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLESSONHTML: {
          if ("layout/layout_lesson_html_0".equals(tag)) {
            return new LayoutLessonHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lesson_html is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLESSONIMAGE: {
          if ("layout/layout_lesson_image_0".equals(tag)) {
            return new LayoutLessonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lesson_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATTERS: {
          if ("layout/layout_matters_0".equals(tag)) {
            return new LayoutMattersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matters is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPATH: {
          if ("layout/layout_path_0".equals(tag)) {
            return new LayoutPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_path is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTANDARDS: {
          if ("layout/layout_standards_0".equals(tag)) {
            return new LayoutStandardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_standards is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBJECT: {
          if ("layout/layout_subject_0".equals(tag)) {
            return new LayoutSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONCONTENTLISTITEM: {
          if ("layout/lesson_content_list_item_0".equals(tag)) {
            return new LessonContentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_content_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTITEM: {
          if ("layout/notification_list_item_0".equals(tag)) {
            return new NotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
        // The skeleton list item has a tag and binding class separate from category_list_item, so
        // the two cannot be swapped by tag.
        case  LAYOUT_SKELETONCATEGORYLISTITEM: {
          if ("layout/skeleton_category_list_item_0".equals(tag)) {
            return new SkeletonCategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTFAQ: {
          if ("layout/skeleton_layout_faq_0".equals(tag)) {
            return new SkeletonLayoutFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTLESSONHTML: {
          if ("layout/skeleton_layout_lesson_html_0".equals(tag)) {
            return new SkeletonLayoutLessonHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_lesson_html is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTLESSONIMAGE: {
          if ("layout/skeleton_layout_lesson_image_0".equals(tag)) {
            return new SkeletonLayoutLessonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_lesson_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTMATTERS: {
          if ("layout/skeleton_layout_matters_0".equals(tag)) {
            return new SkeletonLayoutMattersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_matters is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTSTANDARDS: {
          if ("layout/skeleton_layout_standards_0".equals(tag)) {
            return new SkeletonLayoutStandardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_standards is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLAYOUTSUBJECT: {
          if ("layout/skeleton_layout_subject_0".equals(tag)) {
            return new SkeletonLayoutSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_layout_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONLESSONCONTENTLISTITEM: {
          if ("layout/skeleton_lesson_content_list_item_0".equals(tag)) {
            return new SkeletonLessonContentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_lesson_content_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONNOTIFICATIONLISTITEM: {
          if ("layout/skeleton_notification_list_item_0".equals(tag)) {
            return new SkeletonNotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_notification_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // layout id returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views. Only the first view's tag is read, for
   * the same null check as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees views[0] below
    // is in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as the single-view overload applies here, so an unlisted
    // layout id skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected. The tags of the other views in the array are never
      // read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string to its R.layout id, e.g. "layout/layout_path_0" gives R.layout.layout_path.
   * A null or unknown tag returns 0, matching the 0-means-missing convention of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before any lookup, so a missing tag is never passed to the map as a
    // key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, and a miss gives null. Auto-unboxing that null would throw
    // NullPointerException, so it is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. Only id 0, named "_all", is put in
   * InnerBrLookup, so any other id gets SparseArray's missing-key result of null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh base-adapters
   * DataBinderMapperImpl. The initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names in a nested class. Java initializes it on first access to sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry. It is returned by convertBrIdToString for localId 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-id table in a nested class, built lazily the first time getLayoutId reads
   * sKeys. Its keys are exactly the strings compared in getDataBinder, and its values are the
   * R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 31 entries below. A repeated tag string would silently replace the earlier
     * entry, since HashMap keeps one value per key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each tag is the layout name wrapped as "layout/<name>_0". A tag written differently on a
      // view returns 0 from getLayoutId and throws in getDataBinder.
      sKeys.put("layout/activity_lesson_content_0", mr.gov.taalim.R.layout.activity_lesson_content);
      sKeys.put("layout/activity_main_0", mr.gov.taalim.R.layout.activity_main);
      sKeys.put("layout/activity_notification_0", mr.gov.taalim.R.layout.activity_notification);
      sKeys.put("layout/activity_pdf_view_0", mr.gov.taalim.R.layout.activity_pdf_view);
      sKeys.put("layout/activity_splash_0", mr.gov.taalim.R.layout.activity_splash);
      sKeys.put("layout/activity_subjects_0", mr.gov.taalim.R.layout.activity_subjects);
      sKeys.put("layout/category_list_item_0", mr.gov.taalim.R.layout.category_list_item);
      sKeys.put("layout/dialog_language_0", mr.gov.taalim.R.layout.dialog_language);
      sKeys.put("layout/fragement_faq_0", mr.gov.taalim.R.layout.fragement_faq);
      sKeys.put("layout/fragement_images_0", mr.gov.taalim.R.layout.fragement_images);
      sKeys.put("layout/fragement_pdf_0", mr.gov.taalim.R.layout.fragement_pdf);
      sKeys.put("layout/fragement_video_0", mr.gov.taalim.R.layout.fragement_video);
      sKeys.put("layout/fragment_html_0", mr.gov.taalim.R.layout.fragment_html);
      sKeys.put("layout/layout_faq_0", mr.gov.taalim.R.layout.layout_faq);
      sKeys.put("layout/layout_lesson_html_0", mr.gov.taalim.R.layout.layout_lesson_html);
      sKeys.put("layout/layout_lesson_image_0", mr.gov.taalim.R.layout.layout_lesson_image);
      sKeys.put("layout/layout_matters_0", mr.gov.taalim.R.layout.layout_matters);
      sKeys.put("layout/layout_path_0", mr.gov.taalim.R.layout.layout_path);
      sKeys.put("layout/layout_standards_0", mr.gov.taalim.R.layout.layout_standards);
      sKeys.put("layout/layout_subject_0", mr.gov.taalim.R.layout.layout_subject);
      sKeys.put("layout/lesson_content_list_item_0", mr.gov.taalim.R.layout.lesson_content_list_item);
      sKeys.put("layout/notification_list_item_0", mr.gov.taalim.R.layout.notification_list_item);
      // The skeleton entries follow the same "layout/<name>_0" pattern and must match the strings
      // in the skeleton cases of getDataBinder.
      sKeys.put("layout/skeleton_category_list_item_0", mr.gov.taalim.R.layout.skeleton_category_list_item);
      sKeys.put("layout/skeleton_layout_faq_0", mr.gov.taalim.R.layout.skeleton_layout_faq);
      sKeys.put("layout/skeleton_layout_lesson_html_0", mr.gov.taalim.R.layout.skeleton_layout_lesson_html);
      sKeys.put("layout/skeleton_layout_lesson_image_0", mr.gov.taalim.R.layout.skeleton_layout_lesson_image);
      sKeys.put("layout/skeleton_layout_matters_0", mr.gov.taalim.R.layout.skeleton_layout_matters);
      sKeys.put("layout/skeleton_layout_standards_0", mr.gov.taalim.R.layout.skeleton_layout_standards);
      sKeys.put("layout/skeleton_layout_subject_0", mr.gov.taalim.R.layout.skeleton_layout_subject);
      sKeys.put("layout/skeleton_lesson_content_list_item_0", mr.gov.taalim.R.layout.skeleton_lesson_content_list_item);
      // This is the last of the 31 entries, matching LAYOUT_SKELETONNOTIFICATIONLISTITEM in the id
      // table.
      sKeys.put("layout/skeleton_notification_list_item_0", mr.gov.taalim.R.layout.skeleton_notification_list_item);
    }
  }
}
