/*
 * Shows a searchable grid of skin thumbnails with a banner ad, and opens a detail fragment when a
 * thumbnail is tapped. onCreateView stores static references to the activity, fragment manager and
 * resources. It then builds one model per drawable in imageId, paired with the name at the same
 * index of SkinFragment.skinNames, and hands that list to the grid adapter. Typing in the toolbar
 * SearchView filters the full list by case-insensitive substring and pushes the result to the
 * adapter. A tap stores the tapped index in a shared bundle, then either shows MainActivity's
 * loaded interstitial or, if none is loaded, swaps in SkinFragment directly through the static
 * showDetailsFragment.
 */
package com.zallenex.Popular_Skins_Minecraft.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zallenex.Popular_Skins_Minecraft.R;
import com.zallenex.Popular_Skins_Minecraft.adapter.CustomListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the SearchView's query listener and the adapter's click listener, so search typing
 * and grid taps both arrive on this instance.
 */
public class GridFragment extends Fragment implements SearchView.OnQueryTextListener,
    CustomListViewAdapter.OnGridItemClickListener {
  
    /**
     * These fields are static so that the static showDetailsFragment can reach them without an
     * instance. They hold whatever the most recently created view stored, and onDestroy clears
     * them so that they don't keep the activity alive after this fragment is gone.
     */
    private static Resources resources;
    private static FragmentManager fragmentManager;
    private static AppCompatActivity activity;
    /**
     * Kept from onCreateOptionsMenu; it is the menu item whose action view is the SearchView wired
     * to this fragment.
     */
    private MenuItem searchItem;
    private CustomListViewAdapter customListViewAdapter;
    /**
     * Arguments for the next SkinFragment. onGridClick writes a fresh bundle on each tap and
     * showDetailsFragment reads it. Because both are static, the details screen can be opened
     * later without a reference to this fragment.
     */
    private static Bundle currentBundle;
    /**
     * Banner view found in the inflated layout; createAd needs it set before it can load a
     * request.
     */
    private AdView mAdView;
    /**
     * Full, unfiltered list rebuilt on each onCreateView. filter always scans this list rather
     * than the adapter's current contents, so every query starts from all skins instead of
     * narrowing the previous result.
     */
    private List<CustomListViewAdapter.GridModel> models;

  /**
   * A drawable's position in this array is its skin index. createList passes that index to
   * GridModel and uses it to read SkinFragment.skinNames, so the two arrays must stay in the same
   * order and skinNames must be at least this long.
   */
  final int[] imageId = {
              R.drawable.a3ey3a,
              R.drawable.a75oa ,
              R.drawable.abortionsurvivora,
              R.drawable.adrianmagmariea,
              R.drawable.agoraphobiea,
              R.drawable.alycekyraa,
              R.drawable.anditma,
              R.drawable.aquarivsa,
              R.drawable.artisticcrowa,
              R.drawable.ashortwayhomea,
              R.drawable.aufriska,
              R.drawable.authorityfuriera,
              R.drawable.ayedriana,
              R.drawable.babychowdera,
              R.drawable.baconbaconmeowa,
              R.drawable.basicallyxrosea,
              R.drawable.bbspeed22a,
              R.drawable.beatinqhearta,
              R.drawable.belogenea,
              R.drawable.billythegoda,
              R.drawable.bimsuessa,
              R.drawable.blackstimpya,
              R.drawable.bluemxngoa,
              R.drawable.bluhea,
              R.drawable.bossmanoneproa,
              R.drawable.braccaloneyta,
              R.drawable.bruhitzlizaa,
              R.drawable.bubblebxddya,
              R.drawable.bucketofkfca,
              R.drawable.bydimaxa,
              R.drawable.cedgea,
              R.drawable.chamana,
              R.drawable.cheetaha,
              R.drawable.circecusa,
              R.drawable.coloursa,
              R.drawable.connorsnipeza,
              R.drawable.cooldda,
              R.drawable.cqlda,
              R.drawable.ctopftwa,
              R.drawable.curfya,
              R.drawable.cuzimboreda,
              R.drawable.cuzimdonea,
              R.drawable.darknhessa,
              R.drawable.datkiwia,
              R.drawable.daviddoesgaminga,
              R.drawable.deadrosegrangera,
              R.drawable.deamentrona,
              R.drawable.deathkillsa,
              R.drawable.g7092a,
              R.drawable.kedicukumu7a,
              R.drawable.degemeneclowna,
              R.drawable.dengoyta,
              R.drawable.denimgaminga,
              R.drawable.deqpdapqbassa,
              R.drawable.derrxndyphilippa,
              R.drawable.dixkcheesea,
              R.drawable.dofa,
              R.drawable.doktorduckka,
              R.drawable.dxrcyya,
              R.drawable.dxrkroguea,
              R.drawable.elperuanitoa,
              R.drawable.enderfieda,
              R.drawable.erotischemelonea,
              R.drawable.ethogamesa,
              R.drawable.extramundanea,
              R.drawable.ezdiamondcomboza,
              R.drawable.faqeluukasa,
              R.drawable.felpszeraa,
              R.drawable.feylaaa,
              R.drawable.firegods69a,
              R.drawable.fixlplayza,
              R.drawable.flarya,
              R.drawable.flasha,
              R.drawable.flowschiga,
              R.drawable.forgottentearsa,
              R.drawable.frecherbrezela,
              R.drawable.friendlycreaturea,
              R.drawable.frolex11a,
              R.drawable.futuredilaraa,
              R.drawable.futursgaminga,
              R.drawable.galacticphoenia,
              R.drawable.gamerkorraa,
              R.drawable.gaminggabriusa,
              R.drawable.gayersa,
              R.drawable.gentlekoalaa,
              R.drawable.goldbrustplattea,
              R.drawable.goncholsa,
              R.drawable.gottkidiia,
              R.drawable.gummybearsnakea,
              R.drawable.gut3rjung3a,
              R.drawable.habkuschelsuchta,
              R.drawable.hatexa,
              R.drawable.hauntedhaisea,
              R.drawable.hedgehogkalea,
              R.drawable.heyitzanecia,
              R.drawable.hitahoa,
              R.drawable.hoesthetica,
              R.drawable.hyperfire30a,
              R.drawable.iateurcookiesa,
              R.drawable.iceplainsa,
              R.drawable.iialxcea,
              R.drawable.iileena,
              R.drawable.iiqwqka,
              R.drawable.imdawsona,
              R.drawable.imnoofaa,
              R.drawable.inconsiderationa,
              R.drawable.intenserangea,
              R.drawable.ipxndaa,
              R.drawable.iskiera,
              R.drawable.iskylaaa,
              R.drawable.isthiaa,
              R.drawable.itomategla,
              R.drawable.itzbriggsdzna,
              R.drawable.itzyanoobromya,
              R.drawable.javiermca,
              R.drawable.jawpa,
              R.drawable.jelandia,
              R.drawable.jellohelloa,
              R.drawable.jemapela,
              R.drawable.jimbruyna,
              R.drawable.jiminkuna,
              R.drawable.johnnyrocket06a,
              R.drawable.jqssua,
              R.drawable.juliaisanuggeta,
              R.drawable.justxjasona,
              R.drawable.juuliaana,
              R.drawable.kabakmana,
              R.drawable.kazuyaa,
              R.drawable.kazzzlea,
              R.drawable.keetutika,
              R.drawable.kiitaria,
              R.drawable.kingtatoa,
              R.drawable.kitiiia,
              R.drawable.kkeea,
              R.drawable.koalazpvpfangirla,
              R.drawable.koprra,
              R.drawable.kquuriisga,
              R.drawable.kryolapvpa,
              R.drawable.kypeha,
              R.drawable.lcyblizzarda,
              R.drawable.lefoxvena,
              R.drawable.lemuyuia,
              R.drawable.letszockserohda,
              R.drawable.lilrektinga,
              R.drawable.linersa,
              R.drawable.lionngirla,
              R.drawable.littleellie3a,
              R.drawable.llamaaphmaua,
              R.drawable.lukkyplaysa,
              R.drawable.lzaya,
              R.drawable.m2da,
              R.drawable.madprodigya,
              R.drawable.maja,
              R.drawable.masteryasarcana,
              R.drawable.mayaa,
              R.drawable.mayakanuka,
              R.drawable.mcjevsnika,
              R.drawable.melanieea,
              R.drawable.meneerplussera,
              R.drawable.minecraftmanglea,
              R.drawable.minimichecera,
              R.drawable.mitzumea,
              R.drawable.moamna,
              R.drawable.monisdepresseda,
              R.drawable.mqybemikeza,
              R.drawable.mrpresidentea,
              R.drawable.mrsamkyta,
              R.drawable.mrwatermelona,
              R.drawable.mudkipultraa,
              R.drawable.musstya,
              R.drawable.mvrgana,
              R.drawable.nagnorga,
              R.drawable.nakaro4kilmoka,
              R.drawable.nanasakiai202a,
              R.drawable.neartheedgea,
              R.drawable.negrillona,
              R.drawable.niceqha,
              R.drawable.nightcoregirlx22a,
              R.drawable.ninjadancesa,
              R.drawable.niveauuuua,
              R.drawable.noktinoka,
              R.drawable.nomiceriseuuha,
              R.drawable.oceanha,
              R.drawable.oiavssiea,
              R.drawable.outgrowna,
              R.drawable.overgrownplanta,
              R.drawable.papiiemmanuela,
              R.drawable.peruviandanteha,
              R.drawable.poola,
              R.drawable.porksa,
              R.drawable.pqtteda,
              R.drawable.queerinqa,
              R.drawable.r3volutioniertea,
              R.drawable.r5za,
              R.drawable.rafanardobra,
              R.drawable.raviolibootsa,
              R.drawable.redpinguinoa,
              R.drawable.reqxaya,
              R.drawable.revxa,
              R.drawable.risska,
              R.drawable.roreza,
              R.drawable.rosygaming123a,
              R.drawable.rqdicalla,
              R.drawable.runnernooba,
              R.drawable.ryzoukha,
              R.drawable.sarahgingaa,
              R.drawable.savageghost4a,
              R.drawable.schwitzegradmamaa,
              R.drawable.senpaivena,
              R.drawable.shadea,
              R.drawable.shahadalmalkia,
              R.drawable.shahlenea,
              R.drawable.sheylaraa,
              R.drawable.shulihla,
              R.drawable.sicka,
              R.drawable.sillygirl99a,
              R.drawable.siriushda,
              R.drawable.skulptra,
              R.drawable.skytaxqsga,
              R.drawable.sllowzina,
              R.drawable.smulka,
              R.drawable.soonyourcrusha,
              R.drawable.sparklyninja2325a,
              R.drawable.sslya,
              R.drawable.stabbeya,
              R.drawable.subbotteda,
              R.drawable.swexya,
              R.drawable.swipefakeuwua,
              R.drawable.sxltya,
              R.drawable.tabphoenixa,
              R.drawable.tacothestraycowa,
              R.drawable.tallelitemana,
              R.drawable.taruza,
              R.drawable.thealicea,
              R.drawable.thechosenariesa,
              R.drawable.thecodeusa,
              R.drawable.thejonaboynla,
              R.drawable.thenighta,
              R.drawable.thermicsoupa,
              R.drawable.thesnayxa,
              R.drawable.thisgotboringa,
              R.drawable.thomas25a,
              R.drawable.tiildisa,
              R.drawable.tmargotma,
              R.drawable.toqqlerlukeya,
              R.drawable.try2w1na,
              R.drawable.tryqmekida,
              R.drawable.uglyderpa,
              R.drawable.ultimateniggoa,
              R.drawable.unersetzlichera,
              R.drawable.unfaiirya,
              R.drawable.unicornieha,
              R.drawable.untiteleda,
              R.drawable.unvorstellbara,
              R.drawable.urnsa,
              R.drawable.urrlyannoyinga,
              R.drawable.valandra2003a,
              R.drawable.vapel0rdn0rda,
              R.drawable.vaxaa,
              R.drawable.verdinhooa,
              R.drawable.verlobtera,
              R.drawable.vwadca,
              R.drawable.vwea,
              R.drawable.vyrtica,
              R.drawable.wardrobesa,
              R.drawable.weakcamouua,
              R.drawable.weliodasa,
              R.drawable.wertlosa,
              R.drawable.whatsappstatusa,
              R.drawable.whyistealkillsa,
              R.drawable.wildrockstara,
              R.drawable.wintersnakea,
              R.drawable.woosaredumba,
              R.drawable.wutea,
              R.drawable.xbqsichuntiea,
              R.drawable.xcuzimrobota,
              R.drawable.xdaisya,
              R.drawable.xdegisikboya,
              R.drawable.xkaanbabaa,
              R.drawable.xnickelsa,
              R.drawable.xnyza,
              R.drawable.xpandaaaaaa,
              R.drawable.xr33c3a,
              R.drawable.xreallylulua,
              R.drawable.xreazenv2a,
              R.drawable.xreevea,
              R.drawable.xsaucinqa,
              R.drawable.ybelusswa,
              R.drawable.yigita,
              R.drawable.yikeslola,
              R.drawable.ywha,
              R.drawable.zacktokea,
              R.drawable.zfadenkreuza,
              R.drawable.zkqvina,
              R.drawable.zkyukea,
              R.drawable.zlreaqtiona,
              R.drawable.znortooona,
              R.drawable.zoedienudela,
              R.drawable.zontorioxa,
              R.drawable.zyvxa};

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the fragment is not asked for menu items, onCreateOptionsMenu never runs and
    // the search box gets no listener.
    setHasOptionsMenu(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only these three statics are cleared; currentBundle keeps the last tapped index.
    activity = null;
    fragmentManager = null;
    resources = null;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Takes the first menu item as the search item. The cast below requires that item's action
    // view to be a support SearchView, or it throws ClassCastException.
    searchItem = menu.getItem(0);
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(this);
  }

  @Override
  public boolean onQueryTextChange(String s) {
    // Relies on onCreateView having built the adapter. An empty query matches every model, so
    // clearing the box restores the full grid.
    customListViewAdapter.updateList(filter(s));
    // Returning true tells the SearchView the change was handled here.
    return true;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_grid_layout, container, false);
    // These statics must be set before any tap can reach showDetailsFragment, which dereferences
    // all three.
    activity = (AppCompatActivity) getActivity();
    fragmentManager = getFragmentManager();
    resources = getResources();
    // Starts loading MainActivity's interstitial only if one isn't already loaded, so a later tap
    // has a chance to show it.
    if(!MainActivity.interstitialAd.isLoaded())
      MainActivity.createAd(getContext());
    mAdView = view.findViewById(R.id.adView);
    createAd();
    // Must run before the adapter is constructed, since the adapter is given this models list.
    createList();

    customListViewAdapter = new CustomListViewAdapter(getActivity(), models, this);
    GridView grid = view.findViewById(R.id.gridview);
    grid.setAdapter(customListViewAdapter);

    return view;
  }

  @Override public void onGridClick(int index) {
    // A new bundle per tap, so a SkinFragment created earlier keeps its own arguments rather than
    // seeing a later index.
    currentBundle = new Bundle();
    // Stored under "imageIndex" in the bundle that showDetailsFragment attaches to SkinFragment.
    currentBundle.putInt("imageIndex", index);
    // When an interstitial is ready it is shown instead of opening the details here; only when
    // nothing is loaded does this tap open SkinFragment at once.
    if (MainActivity.interstitialAd.isLoaded()) {
      MainActivity.interstitialAd.show();
    } else {
      showDetailsFragment();
    }
  }

  /**
   * Builds and loads the banner request. The consent status is read each time the view is created,
   * so a change in consent affects the next banner loaded.
   */
  private void createAd() {
    Bundle extras = new Bundle();
    // Request non-personalized ads when the user has not consented to personalization
    if(ConsentInformation.getInstance(getContext()).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)){
      extras.putString("npa", "1");
    }
    // The extras bundle is attached for the AdMob adapter even when it is empty, that is, when
    // personalized ads are allowed.
    AdRequest adRequest = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
        .build();
    mAdView.loadAd(adRequest);
  }

  /**
   * Requires onCreateView to have run, so that activity, fragmentManager and resources are
   * non-null, and onGridClick to have set currentBundle.
   */
  public static void showDetailsFragment() {
    SkinFragment sf = new SkinFragment();
    // SkinFragment receives the bundle holding the tapped index under "imageIndex".
    sf.setArguments(currentBundle);
    // Passes the stored activity to MainActivity so it can show a back button for the details
    // screen.
    MainActivity.show_back_btn(activity);
    // Replaces whatever is in R.id.frame with the details fragment. Adding the transaction to the
    // back stack, named with the app name string, lets Back pop it and return to the grid.
    fragmentManager.beginTransaction()
        .addToBackStack(resources.getString(R.string.app_name))
        .replace(R.id.frame, sf)
        .commit();
  }

  private void createList() {
    models = new ArrayList<>();
    // One model per drawable, in array order. For example, i = 0 pairs the first drawable with
    // skinNames[0] and gives the model index 0.
    for(int i=0;i<imageId.length;i++){
      models.add(new CustomListViewAdapter.GridModel(i, imageId[i], SkinFragment.skinNames[i]));
    }
  }

  /**
   * Returns a new list, in original order, of every model whose name contains the query, ignoring
   * case.
   */
  private List<CustomListViewAdapter.GridModel> filter(String text) {
    // Both sides are lowercased with the default locale, so a query "FOX" matches a name "Blue
    // Fox": both become lowercase and "blue fox" contains "fox".
    text = text.toLowerCase();
    List<CustomListViewAdapter.GridModel> filteredModelList = new ArrayList<>();
    for (CustomListViewAdapter.GridModel model : models) {
      final String name = model.getImageName().toLowerCase();
      // Substring match anywhere in the name, not just at the start. contains("") is true, so an
      // empty query keeps every model.
      if (name.contains(text)) {
        filteredModelList.add(model);
      }
    }
    return filteredModelList;
  }

  /**
   * Returning false leaves submission to the SearchView's default handling; filtering already
   * happens as each character is typed.
   */
  @Override public boolean onQueryTextSubmit(String s) {
    return false;
  }
}
