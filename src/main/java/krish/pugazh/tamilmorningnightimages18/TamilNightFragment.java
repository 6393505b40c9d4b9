package krish.pugazh.tamilmorningnightimages18;

/**
 * Section 5 of the menu: Tamil Pongal Wishes.
 */
public class TamilNightFragment extends SectionFragment {

    public TamilNightFragment() {
        super(R.mipmap.n1, R.mipmap.n2, R.mipmap.n3, R.mipmap.n4, R.mipmap.n5);
    }
}
