package krish.pugazh.tamilmorningnightimages18;

/**
 * Section 2 of the menu: Tamil Mattu Pongal Wishes.
 */
public class TamilPongalWishesFragment extends SectionFragment {

    public TamilPongalWishesFragment() {
        super(R.mipmap.m1, R.mipmap.m2, R.mipmap.m3, R.mipmap.m4, R.mipmap.m5);
    }
}
