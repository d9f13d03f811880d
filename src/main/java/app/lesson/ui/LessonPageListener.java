/*
 * Animates a lesson screen's bottom card and toolbar as its ViewPager scrolls, for one of seven
 * lesson activity types chosen by lessonType. onPageScrolled casts the owner to the matching
 * activity and reads that type's page count and static distances. It slides the card down and the
 * toolbar up as the user nears the first or last page. Once a scroll settles, it snaps both views
 * and toggles the card's enabled state. onPageSelected and onPageScrollStateChanged change no
 * state, so all visible work happens in onPageScrolled.
 */
package app.lesson.ui;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

import java.util.ArrayList;

public final class LessonPageListener implements ViewPager.OnPageChangeListener {
    /**
     * The types map as 0 Lesson, 1 BeginnerLesson2, 2 CornerStoneLesson, 3 InverseLesson, 4
     * KindergartenLesson, 5 PowerLesson, and any other value PrimaryLesson. owner must be an
     * instance of that class or the cast in onPageScrolled throws ClassCastException.
     */
    public final int lessonType;
    public final AppCompatActivity owner;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (lessonType) {
            case 0: {
                Lesson lesson = (Lesson) owner;
                // Only the first two and last two pages matter here, and Lesson.pageIndex serves
                // as the page count, since pageIndex - 1 is tested as the last position. Scrolls
                // at any other position leave the card and toolbar where they are.
                if (position != Lesson.pageIndex - 2 && position != Lesson.pageIndex - 1 && position != 0 && position != 1) {
                    return;
                }
                // These logs run on every qualifying scroll frame, and ViewPager reports many
                // frames per swipe.
                Log.d("tag", "onPageScrolled: case 1 == " + (position == Lesson.pageIndex - 2));
                Log.d("tag", "onPageScrolled: position == " + position);
                Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                // offset is the fractional scroll position; for example, position 8 with
                // positionOffset 0.25 gives 8.25.
                float offset = position + positionOffset;
                // Between the second-last and last page, the card moves down by cardHeight times
                // the offset and the toolbar moves up by spareCounter times it. With pageIndex 10
                // and offset 8.25, the card sits at 0.25 × cardHeight. It reaches the full
                // cardHeight only when settled on the last page.
                if (Lesson.pageIndex - 2 < offset && offset < Lesson.pageIndex - 1) {
                    // Case 0 moves two card views, materialCard by cardHeight and cardView by
                    // cardWidth, both scaled by the same offset so they arrive together.
                    lesson.materialCard.setTranslationY(Lesson.cardHeight * positionOffset);
                    lesson.cardView.setTranslationY(Lesson.cardWidth * positionOffset);
                    lesson.toolbar.setTranslationY((-Lesson.spareCounter) * positionOffset);
                    Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                } else if (1.0f > offset && offset > 0.0f) {
                    lesson.materialCard.setTranslationY(Lesson.cardHeight - (Lesson.cardHeight * positionOffset));
                    lesson.cardView.setTranslationY(Lesson.cardWidth - (Lesson.cardWidth * positionOffset));
                    lesson.toolbar.setTranslationY((-Lesson.spareCounter) - ((-Lesson.spareCounter) * positionOffset));
                    Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                }
                // A zero offset means the page rests exactly at position; the code below snaps the
                // views to their end values only then.
                if (positionOffset != 0.0f) {
                    return;
                }
                Log.d("tag", "onPageScrolled: fab translationY == " + lesson.materialCard.getTranslationY());
                // On the first or last page, the card views are pushed down, the toolbar is pushed
                // up, and both card views are disabled so they ignore taps while moved away.
                if (position == 0 || position == Lesson.pageIndex - 1) {
                    lesson.toolbar.setTranslationY(-Lesson.spareCounter);
                    lesson.materialCard.setTranslationY(Lesson.cardHeight);
                    lesson.cardView.setTranslationY(Lesson.cardWidth);
                    lesson.materialCard.setEnabled(false);
                    lesson.cardView.setEnabled(false);
                    return;
                }
                // On the second or second-last page everything returns to 0 and is enabled again;
                // any other settled page keeps its previous state.
                if (position == 1 || position == Lesson.pageIndex - 2) {
                    lesson.toolbar.setTranslationY(0.0f);
                    lesson.materialCard.setTranslationY(0.0f);
                    lesson.cardView.setTranslationY(0.0f);
                    lesson.materialCard.setEnabled(true);
                    lesson.cardView.setEnabled(true);
                    return;
                }
                return;
            }
            case 1: {
                BeginnerLesson2 lesson2 = (BeginnerLesson2) owner;
                // The page count is read once per callback from the type's static view model and
                // reused for the last-two-page tests.
                int count = BeginnerLesson2.viewModel.pageCount();
                // For the list-based types the body runs at most once. Entries are checked in
                // order, and the first one for which position is that entry, next to it, or among
                // the last two pages runs the animation and breaks. An empty list means nothing
                // moves. Each element is unboxed to int, so a null element throws
                // NullPointerException.
                for (int spaceIndex : (ArrayList<Integer>) lesson2.spacePageIndices) {
                    // Positions 0 and 1 pass this test only if an entry lies within one of them or
                    // they fall among the last two pages, so the first-page branch below depends
                    // on the list contents.
                    if (position != spaceIndex && position != spaceIndex - 1 && position != spaceIndex + 1
                            && position != count - 2 && position != count - 1) {
                        continue;
                    }
                    Log.d("tag", "onPageScrolled: position == " + position);
                    Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                    float offset2 = position + positionOffset;
                    // Same interpolation as case 0, with lessonCardWidth for the card and
                    // pageSpacing for the toolbar. For example, count 12 with position 10 and
                    // positionOffset 0.5 gives offset 10.5, which puts the card at half of
                    // lessonCardWidth.
                    if (count - 2 < offset2 && offset2 < count - 1) {
                        ((MaterialCardView) lesson2.viewBinding.card).setTranslationY(BeginnerLesson2.lessonCardWidth * positionOffset);
                        ((Toolbar) lesson2.viewBinding.bar).setTranslationY((-BeginnerLesson2.pageSpacing) * positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    } else if (1.0f > offset2 && offset2 > 0.0f) {
                        ((MaterialCardView) lesson2.viewBinding.card).setTranslationY(BeginnerLesson2.lessonCardWidth - (BeginnerLesson2.lessonCardWidth * positionOffset));
                        ((Toolbar) lesson2.viewBinding.bar).setTranslationY((-BeginnerLesson2.pageSpacing) - ((-BeginnerLesson2.pageSpacing) * positionOffset));
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }
                    // The settled pass differs from case 0: only the single card is disabled or
                    // enabled, and it does not return, so the loop's break ends the method.
                    if (positionOffset == 0.0f) {
                        Log.d("tag", "onPageScrolled: fab translationY == " + ((MaterialCardView) lesson2.viewBinding.card).getTranslationY());
                        if (position == 0 || position == count - 1) {
                            ((Toolbar) lesson2.viewBinding.bar).setTranslationY(-BeginnerLesson2.pageSpacing);
                            ((MaterialCardView) lesson2.viewBinding.card).setTranslationY(BeginnerLesson2.lessonCardWidth);
                            ((MaterialCardView) lesson2.viewBinding.card).setEnabled(false);
                        } else if (position == 1 || position == count - 2) {
                            ((Toolbar) lesson2.viewBinding.bar).setTranslationY(0.0f);
                            ((MaterialCardView) lesson2.viewBinding.card).setTranslationY(0.0f);
                            ((MaterialCardView) lesson2.viewBinding.card).setEnabled(true);
                        }
                    }
                    // The break keeps a position that matches several entries from replaying the
                    // same updates.
                    break;
                }
                return;
            }
            // Mirrors case 1, using CornerStoneLesson's quarterViewModel count, gridItemWidth for
            // the card and spacing for the toolbar.
            case 2: {
                CornerStoneLesson lesson3 = (CornerStoneLesson) owner;
                int count2 = CornerStoneLesson.quarterViewModel.pageCount();
                for (int spaceIndex2 : (ArrayList<Integer>) lesson3.spacePageIndices) {
                    if (position != spaceIndex2 && position != spaceIndex2 - 1 && position != spaceIndex2 + 1
                            && position != count2 - 2 && position != count2 - 1) {
                        continue;
                    }
                    Log.d("tag", "onPageScrolled: position == " + position);
                    Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                    float offset3 = position + positionOffset;
                    if (count2 - 2 < offset3 && offset3 < count2 - 1) {
                        ((MaterialCardView) lesson3.binding.card).setTranslationY(CornerStoneLesson.gridItemWidth * positionOffset);
                        ((Toolbar) lesson3.binding.bar).setTranslationY((-CornerStoneLesson.spacing) * positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    } else if (1.0f > offset3 && offset3 > 0.0f) {
                        ((MaterialCardView) lesson3.binding.card).setTranslationY(CornerStoneLesson.gridItemWidth - (CornerStoneLesson.gridItemWidth * positionOffset));
                        ((Toolbar) lesson3.binding.bar).setTranslationY((-CornerStoneLesson.spacing) - ((-CornerStoneLesson.spacing) * positionOffset));
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }
                    if (positionOffset == 0.0f) {
                        Log.d("tag", "onPageScrolled: fab translationY == " + ((MaterialCardView) lesson3.binding.card).getTranslationY());
                        if (position == 0 || position == count2 - 1) {
                            ((Toolbar) lesson3.binding.bar).setTranslationY(-CornerStoneLesson.spacing);
                            ((MaterialCardView) lesson3.binding.card).setTranslationY(CornerStoneLesson.gridItemWidth);
                            ((MaterialCardView) lesson3.binding.card).setEnabled(false);
                        } else if (position == 1 || position == count2 - 2) {
                            ((Toolbar) lesson3.binding.bar).setTranslationY(0.0f);
                            ((MaterialCardView) lesson3.binding.card).setTranslationY(0.0f);
                            ((MaterialCardView) lesson3.binding.card).setEnabled(true);
                        }
                    }
                    break;
                }
                return;
            }
            // Like case 0, this type has no list. pageWidth moves the card and
            // InverseLesson.pageCount moves the toolbar.
            case 3: {
                InverseLesson lesson4 = (InverseLesson) owner;
                int count3 = InverseLesson.lessonViewModel.pageCount();
                // The nested checks amount to this: return unless position is 0, 1, count3 - 2 or
                // count3 - 1.
                if (position != 0 && position != 1) {
                    if (position != count3 - 2) {
                        if (position != count3 - 1) {
                            return;
                        }
                    }
                }
                Log.d("tag", "onPageScrolled: position == " + position);
                Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                float offset4 = position + positionOffset;
                if (count3 - 2 < offset4 && offset4 < count3 - 1) {
                    ((MaterialCardView) lesson4.binding.card).setTranslationY(InverseLesson.pageWidth * positionOffset);
                    ((Toolbar) lesson4.binding.bar).setTranslationY((-InverseLesson.pageCount) * positionOffset);
                    Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                } else if (1.0f > offset4 && offset4 > 0.0f) {
                    ((MaterialCardView) lesson4.binding.card).setTranslationY(InverseLesson.pageWidth - (InverseLesson.pageWidth * positionOffset));
                    ((Toolbar) lesson4.binding.bar).setTranslationY((-InverseLesson.pageCount) - ((-InverseLesson.pageCount) * positionOffset));
                    Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                }
                if (positionOffset != 0.0f) {
                    return;
                }
                Log.d("tag", "onPageScrolled: fab translationY == " + ((MaterialCardView) lesson4.binding.card).getTranslationY());
                // Only the one card is toggled here, unlike case 0, which toggles both card views.
                if (position == 0 || position == count3 - 1) {
                    ((Toolbar) lesson4.binding.bar).setTranslationY(-InverseLesson.pageCount);
                    ((MaterialCardView) lesson4.binding.card).setTranslationY(InverseLesson.pageWidth);
                    ((MaterialCardView) lesson4.binding.card).setEnabled(false);
                    return;
                }
                if (position == 1 || position == count3 - 2) {
                    ((Toolbar) lesson4.binding.bar).setTranslationY(0.0f);
                    ((MaterialCardView) lesson4.binding.card).setTranslationY(0.0f);
                    ((MaterialCardView) lesson4.binding.card).setEnabled(true);
                    return;
                }
                return;
            }
            // Mirrors case 1, with pageWidth for the card and maxPageIndex for the toolbar
            // distance.
            case 4: {
                KindergartenLesson lesson5 = (KindergartenLesson) owner;
                int count4 = KindergartenLesson.viewModel.pageCount();
                for (int spaceIndex3 : (ArrayList<Integer>) lesson5.spacePageIndices) {
                    if (position != spaceIndex3 && position != spaceIndex3 - 1 && position != spaceIndex3 + 1
                            && position != count4 - 2 && position != count4 - 1) {
                        continue;
                    }
                    Log.d("tag", "onPageScrolled: position == " + position);
                    Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                    float offset5 = position + positionOffset;
                    if (count4 - 2 < offset5 && offset5 < count4 - 1) {
                        ((MaterialCardView) lesson5.binding.card).setTranslationY(KindergartenLesson.pageWidth * positionOffset);
                        ((Toolbar) lesson5.binding.bar).setTranslationY((-KindergartenLesson.maxPageIndex) * positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    } else if (1.0f > offset5 && offset5 > 0.0f) {
                        ((MaterialCardView) lesson5.binding.card).setTranslationY(KindergartenLesson.pageWidth - (KindergartenLesson.pageWidth * positionOffset));
                        ((Toolbar) lesson5.binding.bar).setTranslationY((-KindergartenLesson.maxPageIndex) - ((-KindergartenLesson.maxPageIndex) * positionOffset));
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }
                    if (positionOffset == 0.0f) {
                        Log.d("tag", "onPageScrolled: fab translationY == " + ((MaterialCardView) lesson5.binding.card).getTranslationY());
                        if (position == 0 || position == count4 - 1) {
                            ((Toolbar) lesson5.binding.bar).setTranslationY(-KindergartenLesson.maxPageIndex);
                            ((MaterialCardView) lesson5.binding.card).setTranslationY(KindergartenLesson.pageWidth);
                            ((MaterialCardView) lesson5.binding.card).setEnabled(false);
                        } else if (position == 1 || position == count4 - 2) {
                            ((Toolbar) lesson5.binding.bar).setTranslationY(0.0f);
                            ((MaterialCardView) lesson5.binding.card).setTranslationY(0.0f);
                            ((MaterialCardView) lesson5.binding.card).setEnabled(true);
                        }
                    }
                    break;
                }
                return;
            }
            // Mirrors case 1, with pageWidth for the card and pageOffset for the toolbar distance.
            case 5: {
                PowerLesson lesson6 = (PowerLesson) owner;
                int count5 = PowerLesson.viewModel.pageCount();
                for (int spaceIndex4 : (ArrayList<Integer>) lesson6.spacePageIndices) {
                    if (position != spaceIndex4 && position != spaceIndex4 - 1 && position != spaceIndex4 + 1
                            && position != count5 - 2 && position != count5 - 1) {
                        continue;
                    }
                    Log.d("tag", "onPageScrolled: position == " + position);
                    Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                    float offset6 = position + positionOffset;
                    if (count5 - 2 < offset6 && offset6 < count5 - 1) {
                        ((MaterialCardView) lesson6.binding.card).setTranslationY(PowerLesson.pageWidth * positionOffset);
                        ((Toolbar) lesson6.binding.bar).setTranslationY((-PowerLesson.pageOffset) * positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    } else if (1.0f > offset6 && offset6 > 0.0f) {
                        ((MaterialCardView) lesson6.binding.card).setTranslationY(PowerLesson.pageWidth - (PowerLesson.pageWidth * positionOffset));
                        ((Toolbar) lesson6.binding.bar).setTranslationY((-PowerLesson.pageOffset) - ((-PowerLesson.pageOffset) * positionOffset));
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }
                    if (positionOffset == 0.0f) {
                        Log.d("tag", "onPageScrolled: fab translationY == " + ((MaterialCardView) lesson6.binding.card).getTranslationY());
                        if (position == 0 || position == count5 - 1) {
                            ((Toolbar) lesson6.binding.bar).setTranslationY(-PowerLesson.pageOffset);
                            ((MaterialCardView) lesson6.binding.card).setTranslationY(PowerLesson.pageWidth);
                            ((MaterialCardView) lesson6.binding.card).setEnabled(false);
                        } else if (position == 1 || position == count5 - 2) {
                            ((Toolbar) lesson6.binding.bar).setTranslationY(0.0f);
                            ((MaterialCardView) lesson6.binding.card).setTranslationY(0.0f);
                            ((MaterialCardView) lesson6.binding.card).setEnabled(true);
                        }
                    }
                    break;
                }
                return;
            }
            // Reached for any lessonType other than 0 to 5; mirrors case 1, with lessonCardHeight
            // for the card and storyPageCount for the toolbar.
            default: {
                PrimaryLesson lesson7 = (PrimaryLesson) owner;
                int count6 = PrimaryLesson.viewModel.pageCount();
                for (int spaceIndex5 : (ArrayList<Integer>) lesson7.spacePageIndices) {
                    if (position != spaceIndex5 && position != spaceIndex5 - 1 && position != spaceIndex5 + 1
                            && position != count6 - 2 && position != count6 - 1) {
                        continue;
                    }
                    Log.d("tag", "onPageScrolled: position == " + position);
                    Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                    float offset7 = position + positionOffset;
                    if (count6 - 2 < offset7 && offset7 < count6 - 1) {
                        ((MaterialCardView) lesson7.binding.card).setTranslationY(PrimaryLesson.lessonCardHeight * positionOffset);
                        ((Toolbar) lesson7.binding.bar).setTranslationY((-PrimaryLesson.storyPageCount) * positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    } else if (1.0f > offset7 && offset7 > 0.0f) {
                        ((MaterialCardView) lesson7.binding.card).setTranslationY(PrimaryLesson.lessonCardHeight - (PrimaryLesson.lessonCardHeight * positionOffset));
                        ((Toolbar) lesson7.binding.bar).setTranslationY((-PrimaryLesson.storyPageCount) - ((-PrimaryLesson.storyPageCount) * positionOffset));
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }
                    if (positionOffset == 0.0f) {
                        Log.d("tag", "onPageScrolled: fab translationY == " + ((MaterialCardView) lesson7.binding.card).getTranslationY());
                        if (position == 0 || position == count6 - 1) {
                            ((Toolbar) lesson7.binding.bar).setTranslationY(-PrimaryLesson.storyPageCount);
                            ((MaterialCardView) lesson7.binding.card).setTranslationY(PrimaryLesson.lessonCardHeight);
                            ((MaterialCardView) lesson7.binding.card).setEnabled(false);
                        } else if (position == 1 || position == count6 - 2) {
                            ((Toolbar) lesson7.binding.bar).setTranslationY(0.0f);
                            ((MaterialCardView) lesson7.binding.card).setTranslationY(0.0f);
                            ((MaterialCardView) lesson7.binding.card).setEnabled(true);
                        }
                    }
                    break;
                }
                return;
            }
        }
    }

    private void handleLessonPage(int i) {
    }

    private void handleBeginnerPage(int i) {
    }

    private void handleCornerStonePage(int i) {
    }

    private void handleInversePage(int i) {
    }

    private void handleKindergartenPage(int i) {
    }

    private void handlePowerPage(int i) {
    }

    private void handlePrimaryPage(int i) {
    }

    /**
     * Stores only the type code and the host. Distances and page counts are read from static
     * fields on every callback, so changes to them take effect on the next scroll frame.
     */
    public LessonPageListener(AppCompatActivity hostActivity, int i) {
        this.lessonType = i;
        owner = hostActivity;
    }

    /**
     * Each branch only reads a static value into a local and returns, so page selection has no
     * effect; settled pages are handled by the zero-offset pass in onPageScrolled.
     */
    @Override
    public final void onPageSelected(int position) {
        switch (lessonType) {
            case 0: {
                CommentCacheViewModel o2 = Lesson.lessonViewModel;
                return;
            }
            case 1: {
                int i = BeginnerLesson2.lessonCardWidth;
                return;
            }
            case 2: {
                int i2 = CornerStoneLesson.gridItemWidth;
                return;
            }
            case 3: {
                int i3 = InverseLesson.pageWidth;
                return;
            }
            case 4: {
                int i4 = KindergartenLesson.pageWidth;
                return;
            }
            case 5: {
                int i5 = PowerLesson.pageWidth;
                return;
            }
            default: {
                int i6 = PrimaryLesson.lessonCardHeight;
                return;
            }
        }
    }

    /**
     * Reads lessonType and does nothing else.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        int i = lessonType;
    }
}
