package krish.pugazh.tamilmorningnightimages18;

/**
 * Section 3 of the menu: Tamil Pongal Greetings.
 */
public class TamilMorningFragment extends SectionFragment {

    public TamilMorningFragment() {
        super(R.mipmap.b1, R.mipmap.b2, R.mipmap.b3, R.mipmap.b4, R.mipmap.b5);
    }
}
