package krish.pugazh.tamilmorningnightimages18;

/**
 * Section 4 of the menu: Ulavar Thirunal Valthukal Tamil Images.
 */
public class UlavarThirunalValthukalFragment extends SectionFragment {

    public UlavarThirunalValthukalFragment() {
        super(R.mipmap.ulavarthirunalvalthukal1, R.mipmap.ulavarthirunalvalthukal2, R.mipmap.ulavarthirunalvalthukal3, R.mipmap.ulavarthirunalvalthukal4, R.mipmap.ulavarthirunalvalthukal5);
    }
}
