/*
 * Supplies its five picture resources, in grid order, to the grid and share behaviour of
 * SectionFragment.
 */
package krish.pugazh.tamilmorningnightimages18;

/**
 * Section 1 of the menu: Advance Pongal Wishes.
 */
public class TamilPongalAppFragment extends SectionFragment {

    public TamilPongalAppFragment() {
        super(R.mipmap.advancepongalgreetingstamil1, R.mipmap.advancepongalgreetingstamil2, R.mipmap.advancepongalgreetingstamil3, R.mipmap.advancepongalgreetingstamil4, R.mipmap.advancepongalgreetingstamil5);
    }
}
