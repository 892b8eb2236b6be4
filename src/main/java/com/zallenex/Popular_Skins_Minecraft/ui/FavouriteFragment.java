/*
 * Shows the user's saved favourite skins as a list, reading their stored indexes from the
 * Favourites SQLite table and mapping each index to a drawable and a label through two
 * position-aligned arrays. onCreateView calls show() to fill fav_array and favCount, builds ModGri
 * rows from them, and hands the rows to CustomGridAdapter, which calls back into this fragment for
 * taps and deletes. A tap opens SkinFragment for that index on top of this screen, and a confirmed
 * delete removes the rows from both the table and the in-memory list. A banner ad is also loaded,
 * respecting the stored consent status.
 */
package com.zallenex.Popular_Skins_Minecraft.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zallenex.Popular_Skins_Minecraft.R;
import com.zallenex.Popular_Skins_Minecraft.adapter.CustomGridAdapter;
import com.zallenex.Popular_Skins_Minecraft.adapter.ModGri;
import com.zallenex.Popular_Skins_Minecraft.db.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both listeners passed to CustomGridAdapter, so grid taps and delete taps from each row
 * end up in onGridClick and onDeleteClick here.
 */
public class FavouriteFragment extends Fragment implements ModGri.OnGridClickListener, CustomGridAdapter.OnDeleteClickListener {

    /**
     * Shared by show() and the delete dialog; each opens it again from a new helper and closes it
     * when done, so it holds no open connection between those calls.
     */
    SQLiteDatabase db;
    private AdView mAdView;


    /**
     * Labels looked up by the same stored index as imageId, so both arrays must keep the same
     * order; for example a stored index of 4 gives skinNames[4], "Skin 5".
     */
    final String[] skinNames = {"Skin 1", "Skin 2", "Skin 3", "Skin 4", "Skin 5", "Skin 6", "Skin 7", "Skin 8", "Skin 9", "Skin 10",
            "Skin 11", "Skin 12", "Skin 13", "Skin 14", "Skin 15", "Skin 16", "Skin 17", "Skin 18", "Skin 19", "Skin 20",
            "Skin 21", "Skin 22", "Skin 23", "Skin 24", "Skin 25", "Skin 26", "Skin 27", "Skin 28", "Skin 29", "Skin 30",
            "Skin 31", "Skin 32", "Skin 33", "Skin 34", "Skin 35", "Skin 36", "Skin 37", "Skin 38", "Skin 39", "Skin 40",
            "Skin 41", "Skin 42", "Skin 43", "Skin 44", "Skin 45", "Skin 46", "Skin 47", "Skin 48", "Skin 49", "Skin 50",
            "Skin 51", "Skin 52", "Skin 53", "Skin 54", "Skin 55", "Skin 56", "Skin 57", "Skin 58", "Skin 59", "Skin 60",
            "Skin 61", "Skin 62", "Skin 63", "Skin 64", "Skin 65", "Skin 66", "Skin 67", "Skin 68", "Skin 69", "Skin 70",
            "Skin 71", "Skin 72", "Skin 73", "Skin 74", "Skin 75", "Skin 76", "Skin 77", "Skin 78", "Skin 79", "Skin 80",
            "Skin 81", "Skin 82", "Skin 83", "Skin 84", "Skin 85", "Skin 86", "Skin 87", "Skin 88", "Skin 89", "Skin 90",
            "Skin 91", "Skin 92", "Skin 93", "Skin 94", "Skin 95", "Skin 96", "Skin 97", "Skin 98", "Skin 99", "Skin 100",
            "Skin 101", "Skin 102", "Skin 103", "Skin 104", "Skin 105", "Skin 106", "Skin 107", "Skin 108", "Skin 109", "Skin 110",
            "Skin 111", "Skin 112", "Skin 113", "Skin 114", "Skin 115", "Skin 116", "Skin 117", "Skin 118", "Skin 119", "Skin 120",
            "Skin 121", "Skin 122", "Skin 123", "Skin 124", "Skin 125", "Skin 126", "Skin 127", "Skin 128", "Skin 129", "Skin 130",
            "Skin 131", "Skin 132", "Skin 133", "Skin 134", "Skin 135", "Skin 136", "Skin 137", "Skin 138", "Skin 139", "Skin 140",
            "Skin 141", "Skin 142", "Skin 143", "Skin 144", "Skin 145", "Skin 146", "Skin 147", "Skin 148", "Skin 149", "Skin 150",
            "Skin 151", "Skin 152", "Skin 153", "Skin 154", "Skin 155", "Skin 156", "Skin 157", "Skin 158", "Skin 159", "Skin 160",
            "Skin 161", "Skin 162", "Skin 163", "Skin 164", "Skin 165", "Skin 166", "Skin 167", "Skin 168", "Skin 169", "Skin 170",
            "Skin 171", "Skin 172", "Skin 173", "Skin 174", "Skin 175", "Skin 176", "Skin 177", "Skin 178", "Skin 179", "Skin 180",
            "Skin 181", "Skin 182", "Skin 183", "Skin 184", "Skin 185", "Skin 186", "Skin 187", "Skin 188", "Skin 189", "Skin 190",
            "Skin 191", "Skin 192", "Skin 193", "Skin 194", "Skin 195", "Skin 196", "Skin 197", "Skin 198", "Skin 199", "Skin 200",
            "Skin 201", "Skin 202", "Skin 203", "Skin 204", "Skin 205", "Skin 206", "Skin 207", "Skin 208", "Skin 209", "Skin 210",
            "Skin 211", "Skin 212", "Skin 213", "Skin 214", "Skin 215", "Skin 216", "Skin 217", "Skin 218", "Skin 219", "Skin 220",
            "Skin 221", "Skin 222", "Skin 223", "Skin 224", "Skin 225", "Skin 226", "Skin 227", "Skin 228", "Skin 229", "Skin 230",
            "Skin 231", "Skin 232", "Skin 233", "Skin 234", "Skin 235", "Skin 236", "Skin 237", "Skin 238", "Skin 239", "Skin 240",
            "Skin 241", "Skin 242", "Skin 243", "Skin 244", "Skin 245", "Skin 246", "Skin 247", "Skin 248", "Skin 249", "Skin 250",
            "Skin 251", "Skin 252", "Skin 253", "Skin 254", "Skin 255", "Skin 256", "Skin 257", "Skin 258", "Skin 259", "Skin 260",
            "Skin 261", "Skin 262", "Skin 263", "Skin 264", "Skin 265", "Skin 266", "Skin 267", "Skin 268", "Skin 269", "Skin 270",
            "Skin 271", "Skin 272", "Skin 273", "Skin 274", "Skin 275", "Skin 276", "Skin 277", "Skin 278", "Skin 279", "Skin 280",
            "Skin 281", "Skin 282", "Skin 283", "Skin 284", "Skin 285", "Skin 286", "Skin 287", "Skin 288", "Skin 289", "Skin 290",
            "Skin 291", "Skin 292", "Skin 293", "Skin 294", "Skin 295", "Skin 296", "Skin 297", "Skin 298", "Skin 299", "Skin 300"
    };


    /**
     * Drawables addressed by the stored imageindex value, which is a position in this array, so
     * reordering or inserting entries changes which image every saved favourite points to.
     */
    final int[] imageId = {
            R.drawable.a3ey3a, R.drawable.a75oa, R.drawable.abortionsurvivora, R.drawable.adrianmagmariea, R.drawable.agoraphobiea, R.drawable.alycekyraa, R.drawable.anditma, R.drawable.aquarivsa,
            R.drawable.artisticcrowa, R.drawable.ashortwayhomea, R.drawable.aufriska, R.drawable.authorityfuriera, R.drawable.ayedriana, R.drawable.babychowdera, R.drawable.baconbaconmeowa, R.drawable.basicallyxrosea,
            R.drawable.bbspeed22a, R.drawable.beatinqhearta, R.drawable.belogenea, R.drawable.billythegoda, R.drawable.bimsuessa, R.drawable.blackstimpya, R.drawable.bluemxngoa, R.drawable.bluhea,
            R.drawable.bossmanoneproa, R.drawable.braccaloneyta, R.drawable.bruhitzlizaa, R.drawable.bubblebxddya, R.drawable.bucketofkfca, R.drawable.bydimaxa, R.drawable.cedgea, R.drawable.chamana,
            R.drawable.cheetaha, R.drawable.circecusa, R.drawable.coloursa, R.drawable.connorsnipeza, R.drawable.cooldda, R.drawable.cqlda, R.drawable.ctopftwa, R.drawable.curfya, R.drawable.cuzimboreda, R.drawable.cuzimdonea,
            R.drawable.darknhessa, R.drawable.datkiwia, R.drawable.daviddoesgaminga, R.drawable.deadrosegrangera, R.drawable.deamentrona, R.drawable.deathkillsa, R.drawable.g7092a, R.drawable.kedicukumu7a,
            R.drawable.degemeneclowna, R.drawable.dengoyta, R.drawable.denimgaminga, R.drawable.deqpdapqbassa, R.drawable.derrxndyphilippa, R.drawable.dixkcheesea, R.drawable.dofa, R.drawable.doktorduckka,
            R.drawable.dxrcyya, R.drawable.dxrkroguea, R.drawable.elperuanitoa, R.drawable.enderfieda, R.drawable.erotischemelonea, R.drawable.ethogamesa, R.drawable.extramundanea, R.drawable.ezdiamondcomboza,
            R.drawable.faqeluukasa, R.drawable.felpszeraa, R.drawable.feylaaa, R.drawable.firegods69a, R.drawable.fixlplayza, R.drawable.flarya, R.drawable.flasha, R.drawable.flowschiga, R.drawable.forgottentearsa,
            R.drawable.frecherbrezela, R.drawable.friendlycreaturea, R.drawable.frolex11a, R.drawable.futuredilaraa, R.drawable.futursgaminga, R.drawable.galacticphoenia, R.drawable.gamerkorraa, R.drawable.gaminggabriusa,
            R.drawable.gayersa, R.drawable.gentlekoalaa, R.drawable.goldbrustplattea, R.drawable.goncholsa, R.drawable.gottkidiia, R.drawable.gummybearsnakea, R.drawable.gut3rjung3a, R.drawable.habkuschelsuchta,
            R.drawable.hatexa, R.drawable.hauntedhaisea, R.drawable.hedgehogkalea, R.drawable.heyitzanecia, R.drawable.hitahoa, R.drawable.hoesthetica, R.drawable.hyperfire30a, R.drawable.iateurcookiesa,
            R.drawable.iceplainsa, R.drawable.iialxcea, R.drawable.iileena, R.drawable.iiqwqka, R.drawable.imdawsona, R.drawable.imnoofaa, R.drawable.inconsiderationa, R.drawable.intenserangea, R.drawable.ipxndaa,
            R.drawable.iskiera, R.drawable.iskylaaa, R.drawable.isthiaa, R.drawable.itomategla, R.drawable.itzbriggsdzna, R.drawable.itzyanoobromya, R.drawable.javiermca, R.drawable.jawpa, R.drawable.jelandia,
            R.drawable.jellohelloa, R.drawable.jemapela, R.drawable.jimbruyna, R.drawable.jiminkuna, R.drawable.johnnyrocket06a, R.drawable.jqssua, R.drawable.juliaisanuggeta, R.drawable.justxjasona, R.drawable.juuliaana,
            R.drawable.kabakmana, R.drawable.kazuyaa, R.drawable.kazzzlea, R.drawable.keetutika, R.drawable.kiitaria, R.drawable.kingtatoa, R.drawable.kitiiia, R.drawable.kkeea, R.drawable.koalazpvpfangirla,
            R.drawable.koprra, R.drawable.kquuriisga, R.drawable.kryolapvpa, R.drawable.kypeha, R.drawable.lcyblizzarda, R.drawable.lefoxvena, R.drawable.lemuyuia, R.drawable.letszockserohda, R.drawable.lilrektinga,
            R.drawable.linersa, R.drawable.lionngirla, R.drawable.littleellie3a, R.drawable.llamaaphmaua, R.drawable.lukkyplaysa, R.drawable.lzaya, R.drawable.m2da, R.drawable.madprodigya, R.drawable.maja,
            R.drawable.masteryasarcana, R.drawable.mayaa, R.drawable.mayakanuka, R.drawable.mcjevsnika, R.drawable.melanieea, R.drawable.meneerplussera, R.drawable.minecraftmanglea, R.drawable.minimichecera,
            R.drawable.mitzumea, R.drawable.moamna, R.drawable.monisdepresseda, R.drawable.mqybemikeza, R.drawable.mrpresidentea, R.drawable.mrsamkyta, R.drawable.mrwatermelona, R.drawable.mudkipultraa, R.drawable.musstya,
            R.drawable.mvrgana, R.drawable.nagnorga, R.drawable.nakaro4kilmoka, R.drawable.nanasakiai202a, R.drawable.neartheedgea, R.drawable.negrillona, R.drawable.niceqha, R.drawable.nightcoregirlx22a, R.drawable.ninjadancesa,
            R.drawable.niveauuuua, R.drawable.noktinoka, R.drawable.nomiceriseuuha, R.drawable.oceanha, R.drawable.oiavssiea, R.drawable.outgrowna, R.drawable.overgrownplanta, R.drawable.papiiemmanuela, R.drawable.peruviandanteha,
            R.drawable.poola, R.drawable.porksa, R.drawable.pqtteda, R.drawable.queerinqa, R.drawable.r3volutioniertea, R.drawable.r5za, R.drawable.rafanardobra, R.drawable.raviolibootsa, R.drawable.redpinguinoa,
            R.drawable.reqxaya, R.drawable.revxa, R.drawable.risska, R.drawable.roreza, R.drawable.rosygaming123a, R.drawable.rqdicalla, R.drawable.runnernooba, R.drawable.ryzoukha, R.drawable.sarahgingaa, R.drawable.savageghost4a,
            R.drawable.schwitzegradmamaa, R.drawable.senpaivena, R.drawable.shadea, R.drawable.shahadalmalkia, R.drawable.shahlenea, R.drawable.sheylaraa, R.drawable.shulihla, R.drawable.sicka, R.drawable.sillygirl99a,
            R.drawable.siriushda, R.drawable.skulptra, R.drawable.skytaxqsga, R.drawable.sllowzina, R.drawable.smulka, R.drawable.soonyourcrusha, R.drawable.sparklyninja2325a, R.drawable.sslya, R.drawable.stabbeya,
            R.drawable.subbotteda, R.drawable.swexya, R.drawable.swipefakeuwua, R.drawable.sxltya, R.drawable.tabphoenixa, R.drawable.tacothestraycowa, R.drawable.tallelitemana, R.drawable.taruza, R.drawable.thealicea,
            R.drawable.thechosenariesa, R.drawable.thecodeusa, R.drawable.thejonaboynla, R.drawable.thenighta, R.drawable.thermicsoupa, R.drawable.thesnayxa, R.drawable.thisgotboringa, R.drawable.thomas25a, R.drawable.tiildisa,
            R.drawable.tmargotma, R.drawable.toqqlerlukeya, R.drawable.try2w1na, R.drawable.tryqmekida, R.drawable.uglyderpa, R.drawable.ultimateniggoa, R.drawable.unersetzlichera, R.drawable.unfaiirya, R.drawable.unicornieha,
            R.drawable.untiteleda, R.drawable.unvorstellbara, R.drawable.urnsa, R.drawable.urrlyannoyinga, R.drawable.valandra2003a, R.drawable.vapel0rdn0rda, R.drawable.vaxaa, R.drawable.verdinhooa, R.drawable.verlobtera,
            R.drawable.vwadca, R.drawable.vwea, R.drawable.vyrtica, R.drawable.wardrobesa, R.drawable.weakcamouua, R.drawable.weliodasa, R.drawable.wertlosa, R.drawable.whatsappstatusa, R.drawable.whyistealkillsa,
            R.drawable.wildrockstara, R.drawable.wintersnakea, R.drawable.woosaredumba, R.drawable.wutea, R.drawable.xbqsichuntiea, R.drawable.xcuzimrobota, R.drawable.xdaisya, R.drawable.xdegisikboya, R.drawable.xkaanbabaa,
            R.drawable.xnickelsa, R.drawable.xnyza, R.drawable.xpandaaaaaa, R.drawable.xr33c3a, R.drawable.xreallylulua, R.drawable.xreazenv2a, R.drawable.xreevea, R.drawable.xsaucinqa, R.drawable.ybelusswa, R.drawable.yigita,
            R.drawable.yikeslola, R.drawable.ywha, R.drawable.zacktokea, R.drawable.zfadenkreuza, R.drawable.zkqvina, R.drawable.zkyukea, R.drawable.zlreaqtiona, R.drawable.znortooona, R.drawable.zoedienudela, R.drawable.zontorioxa, R.drawable.zyvxa
    };

    /**
     * Buffer that show() fills with distinct stored indexes; the initial 60 is only a starting
     * size, and show() replaces it with a larger array when the query returns more rows.
     */
    int[] fav_array = new int[60];
    /**
     * Number of valid entries at the front of fav_array after show(); onCreateView reads only
     * indexes 0 to favCount-1.
     */
    int favCount = 0;

    private CustomGridAdapter adapter;
    /**
     * Backing list shared with the adapter; onDeleteClick removes from it directly, so positions
     * in it must stay equal to adapter positions.
     */
    private List<ModGri> modGriList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_favourite, container, false);
        Log.e("a", "1");
        // Must run before the loop below, because the loop relies on fav_array and favCount having
        // been filled from the database.
        show();
        Log.e("a", "2");

        // Each stored index must be within both skinNames and imageId, since it is used as a
        // direct array index; an out-of-range value would throw here.
        for (int i = 0; i < favCount; i++) {
            Log.e("a", "3");
            modGriList.add(new ModGri(fav_array[i], imageId[fav_array[i]], skinNames[fav_array[i]]));
        }
        Log.e("a", "4");
        // Passing this twice registers the fragment as both the grid-click and the delete-click
        // listener.
        adapter = new CustomGridAdapter(getActivity(), modGriList, this, this);
        ListView listView = view.findViewById(R.id.fav_list);
        listView.setAdapter(adapter);

        // The ad view has to be assigned before createAd(), which calls loadAd on it.
        mAdView = view.findViewById(R.id.adView4);
        createAd();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                Bundle args = new Bundle();
                // Passes the skin's array index, not the list position, so SkinFragment receives
                // the same value that was stored in the table.
                args.putInt("imageIndex", modGriList.get(position).getIndex());

                Fragment fragment = new SkinFragment();
                fragment.setArguments(args);

                // Uses add rather than replace, so this list stays in place underneath; the
                // back-stack entry lets Back remove SkinFragment and return here, and the string
                // is used only as that entry's name.
                getFragmentManager()
                        .beginTransaction()
                        .addToBackStack(getResources().getString(R.string.action_PrivacyPolicy))
                        .add(R.id.frame, fragment)
                        .commit();

            }
        });
        return view;
    }

    /**
     * Fills fav_array with each distinct stored index in cursor order and sets favCount to how many
     * were read; for example 75 distinct rows replace the 60-slot buffer with a 75-slot one,
     * leaving favCount at 75.
     */
    public void show() {
        MySQLiteOpenHelper openHelper = new MySQLiteOpenHelper(getActivity());
        int currentValue = 0;
        db = openHelper.getReadableDatabase();
        // DISTINCT folds repeated saves of the same skin into one entry, so each skin appears once
        // in the list even if it was stored several times.
        String sql = "SELECT DISTINCT imageindex from Favourites";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            // grow the buffer when there are more favourites than it holds
            if (cursor.getCount() > fav_array.length) {
                fav_array = new int[cursor.getCount()];
            }

            // moveToFirst returns false on an empty result, which leads to the nothing_added toast
            // and leaves favCount at 0, so the list is built empty.
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is the only selected column, imageindex.
                    fav_array[currentValue] = cursor.getInt(0);
                    currentValue++;
                } while (cursor.moveToNext());

            } else {
                MainActivity.showToastMessage(getActivity(), getString(R.string.nothing_added));

            }

        } else {
            // A separate message is shown when no cursor is returned at all.
            MainActivity.showToastMessage(getActivity(), getString(R.string.nothing_added2));

        }
        // Set after the loop, so it equals the number of rows actually copied.
        favCount = currentValue;
        cursor.close();
        // Both the cursor and the database are closed here, so callers get no open handle back
        // from show().
        db.close();

    }

    /**
     * Same navigation as the list's item click, reached when the adapter reports a tap on a row's
     * grid.
     */
    @Override
    public void onGridClick(ModGri modGri) {

        Bundle args = new Bundle();
        args.putInt("imageIndex", modGri.getIndex());

        Fragment fragment = new SkinFragment();
        fragment.setArguments(args);

        getFragmentManager()
                .beginTransaction()
                .addToBackStack(getResources().getString(R.string.action_PrivacyPolicy))
                .add(R.id.frame, fragment)
                .commit();
    }


    /**
     * position is the row index reported by the adapter; nothing changes until the user confirms,
     * and Cancel has a null listener, so it only dismisses the dialog.
     */
    @Override
    public void onDeleteClick(final int position) {

        new AlertDialog.Builder(getContext()).setPositiveButton(getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MySQLiteOpenHelper openHelper = new MySQLiteOpenHelper(getActivity());
                db = openHelper.getReadableDatabase();
                // Deletes every row whose imageindex matches, so a skin saved several times is
                // removed completely, in line with the DISTINCT query in show().
                db.delete("Favourites", "imageindex=" + modGriList.get(position).getIndex(), null);
                db.close();

                // The database row is removed first, then the item at that position, and
                // notifyDataSetChanged makes the adapter redraw without it.
                modGriList.remove(position);
                adapter.notifyDataSetChanged();

            }
        }).setNegativeButton(getString(R.string.dialog_cancel), null).setMessage(getString(R.string.dialog_favourite_remove)).create().show();


    }

    /**
     * Builds one AdRequest for mAdView, adding network extras that depend on the stored consent
     * status.
     */
    private void createAd() {

        Bundle extras = new Bundle();
        // Only the NON_PERSONALIZED status adds the npa flag; any other status sends the extras
        // bundle empty.
        if (ConsentInformation.getInstance(getContext()).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        // The extras are attached for AdMobAdapter, so the flag reaches the AdMob network with
        // this request.
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(request);
    }
}
