/*
 * Shows one skin, chosen by the "imageIndex" fragment argument, and lets the user save it, mark it
 * as a favourite or share the app. onCreateView reads that index once and uses it to pick the
 * label from skinNames and the Glide preview from imageId. Saving decodes the matching
 * downloadImageId drawable and writes it as a PNG into a fixed folder under the external storage
 * root, then runs a media scan. Favouriting stores the index in the "Favourites" table through
 * MySQLiteOpenHelper. A banner ad is loaded with a non-personalized flag when the stored consent
 * asks for it, and write permission is requested each time the view is built without it.
 */
package com.zallenex.Popular_Skins_Minecraft.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zallenex.Popular_Skins_Minecraft.R;
import com.zallenex.Popular_Skins_Minecraft.db.MySQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Expects to be created with an arguments Bundle that holds "imageIndex"; all its buttons and the
 * preview act on that one skin.
 */
public class SkinFragment extends Fragment {
    /**
     * Set once in onCreateView from the arguments and then read by the download listener and by
     * insert. It must lie between 0 and the shortest array length minus one, or indexing any of
     * the three arrays throws ArrayIndexOutOfBoundsException.
     */
    private int imageIndex;
    /**
     * Preview drawables, one per skin. Index i here must refer to the same skin as index i in
     * downloadImageId and skinNames, because all three arrays are read with the one imageIndex.
     * Adding, removing or reordering an entry in only one array shifts every later skin out of
     * step.
     */
    final int[] imageId = {R.drawable.a3ey3a, R.drawable.a75oa, R.drawable.abortionsurvivora, R.drawable.adrianmagmariea, R.drawable.agoraphobiea, R.drawable.alycekyraa, R.drawable.anditma, R.drawable.aquarivsa, R.drawable.artisticcrowa, R.drawable.ashortwayhomea, R.drawable.aufriska, R.drawable.authorityfuriera, R.drawable.ayedriana, R.drawable.babychowdera, R.drawable.baconbaconmeowa, R.drawable.basicallyxrosea, R.drawable.bbspeed22a, R.drawable.beatinqhearta, R.drawable.belogenea, R.drawable.billythegoda, R.drawable.bimsuessa, R.drawable.blackstimpya, R.drawable.bluemxngoa, R.drawable.bluhea, R.drawable.bossmanoneproa, R.drawable.braccaloneyta, R.drawable.bruhitzlizaa, R.drawable.bubblebxddya, R.drawable.bucketofkfca, R.drawable.bydimaxa, R.drawable.cedgea, R.drawable.chamana, R.drawable.cheetaha, R.drawable.circecusa, R.drawable.coloursa, R.drawable.connorsnipeza, R.drawable.cooldda, R.drawable.cqlda, R.drawable.ctopftwa, R.drawable.curfya, R.drawable.cuzimboreda, R.drawable.cuzimdonea, R.drawable.darknhessa, R.drawable.datkiwia, R.drawable.daviddoesgaminga, R.drawable.deadrosegrangera, R.drawable.deamentrona, R.drawable.deathkillsa, R.drawable.g7092a, R.drawable.kedicukumu7a, R.drawable.degemeneclowna, R.drawable.dengoyta, R.drawable.denimgaminga, R.drawable.deqpdapqbassa, R.drawable.derrxndyphilippa, R.drawable.dixkcheesea, R.drawable.dofa, R.drawable.doktorduckka, R.drawable.dxrcyya, R.drawable.dxrkroguea, R.drawable.elperuanitoa, R.drawable.enderfieda, R.drawable.erotischemelonea, R.drawable.ethogamesa, R.drawable.extramundanea, R.drawable.ezdiamondcomboza, R.drawable.faqeluukasa, R.drawable.felpszeraa, R.drawable.feylaaa, R.drawable.firegods69a, R.drawable.fixlplayza, R.drawable.flarya, R.drawable.flasha, R.drawable.flowschiga, R.drawable.forgottentearsa, R.drawable.frecherbrezela, R.drawable.friendlycreaturea, R.drawable.frolex11a, R.drawable.futuredilaraa, R.drawable.futursgaminga, R.drawable.galacticphoenia, R.drawable.gamerkorraa, R.drawable.gaminggabriusa, R.drawable.gayersa, R.drawable.gentlekoalaa, R.drawable.goldbrustplattea, R.drawable.goncholsa, R.drawable.gottkidiia, R.drawable.gummybearsnakea, R.drawable.gut3rjung3a, R.drawable.habkuschelsuchta, R.drawable.hatexa, R.drawable.hauntedhaisea, R.drawable.hedgehogkalea, R.drawable.heyitzanecia, R.drawable.hitahoa, R.drawable.hoesthetica, R.drawable.hyperfire30a, R.drawable.iateurcookiesa, R.drawable.iceplainsa, R.drawable.iialxcea, R.drawable.iileena, R.drawable.iiqwqka, R.drawable.imdawsona, R.drawable.imnoofaa, R.drawable.inconsiderationa, R.drawable.intenserangea, R.drawable.ipxndaa, R.drawable.iskiera, R.drawable.iskylaaa, R.drawable.isthiaa, R.drawable.itomategla, R.drawable.itzbriggsdzna, R.drawable.itzyanoobromya, R.drawable.javiermca, R.drawable.jawpa, R.drawable.jelandia, R.drawable.jellohelloa, R.drawable.jemapela, R.drawable.jimbruyna, R.drawable.jiminkuna, R.drawable.johnnyrocket06a, R.drawable.jqssua, R.drawable.juliaisanuggeta, R.drawable.justxjasona, R.drawable.juuliaana, R.drawable.kabakmana, R.drawable.kazuyaa, R.drawable.kazzzlea, R.drawable.keetutika, R.drawable.kiitaria, R.drawable.kingtatoa, R.drawable.kitiiia, R.drawable.kkeea, R.drawable.koalazpvpfangirla, R.drawable.koprra, R.drawable.kquuriisga, R.drawable.kryolapvpa, R.drawable.kypeha, R.drawable.lcyblizzarda, R.drawable.lefoxvena, R.drawable.lemuyuia, R.drawable.letszockserohda, R.drawable.lilrektinga, R.drawable.linersa, R.drawable.lionngirla, R.drawable.littleellie3a, R.drawable.llamaaphmaua, R.drawable.lukkyplaysa, R.drawable.lzaya, R.drawable.m2da, R.drawable.madprodigya, R.drawable.maja, R.drawable.masteryasarcana, R.drawable.mayaa, R.drawable.mayakanuka, R.drawable.mcjevsnika, R.drawable.melanieea, R.drawable.meneerplussera, R.drawable.minecraftmanglea, R.drawable.minimichecera, R.drawable.mitzumea, R.drawable.moamna, R.drawable.monisdepresseda, R.drawable.mqybemikeza, R.drawable.mrpresidentea, R.drawable.mrsamkyta, R.drawable.mrwatermelona, R.drawable.mudkipultraa, R.drawable.musstya, R.drawable.mvrgana, R.drawable.nagnorga, R.drawable.nakaro4kilmoka, R.drawable.nanasakiai202a, R.drawable.neartheedgea, R.drawable.negrillona, R.drawable.niceqha, R.drawable.nightcoregirlx22a, R.drawable.ninjadancesa, R.drawable.niveauuuua, R.drawable.noktinoka, R.drawable.nomiceriseuuha, R.drawable.oceanha, R.drawable.oiavssiea, R.drawable.outgrowna, R.drawable.overgrownplanta, R.drawable.papiiemmanuela, R.drawable.peruviandanteha, R.drawable.poola, R.drawable.porksa, R.drawable.pqtteda, R.drawable.queerinqa, R.drawable.r3volutioniertea, R.drawable.r5za, R.drawable.rafanardobra, R.drawable.raviolibootsa, R.drawable.redpinguinoa, R.drawable.reqxaya, R.drawable.revxa, R.drawable.risska, R.drawable.roreza, R.drawable.rosygaming123a, R.drawable.rqdicalla, R.drawable.runnernooba, R.drawable.ryzoukha, R.drawable.sarahgingaa, R.drawable.savageghost4a, R.drawable.schwitzegradmamaa,
            R.drawable.senpaivena, R.drawable.shadea, R.drawable.shahadalmalkia, R.drawable.shahlenea, R.drawable.sheylaraa, R.drawable.shulihla, R.drawable.sicka, R.drawable.sillygirl99a, R.drawable.siriushda, R.drawable.skulptra, R.drawable.skytaxqsga, R.drawable.sllowzina, R.drawable.smulka, R.drawable.soonyourcrusha,
            R.drawable.sparklyninja2325a, R.drawable.sslya, R.drawable.stabbeya, R.drawable.subbotteda, R.drawable.swexya, R.drawable.swipefakeuwua, R.drawable.sxltya, R.drawable.tabphoenixa, R.drawable.tacothestraycowa, R.drawable.tallelitemana, R.drawable.taruza, R.drawable.thealicea, R.drawable.thechosenariesa, R.drawable.thecodeusa, R.drawable.thejonaboynla, R.drawable.thenighta, R.drawable.thermicsoupa, R.drawable.thesnayxa, R.drawable.thisgotboringa, R.drawable.thomas25a, R.drawable.tiildisa, R.drawable.tmargotma, R.drawable.toqqlerlukeya, R.drawable.try2w1na, R.drawable.tryqmekida, R.drawable.uglyderpa, R.drawable.ultimateniggoa,
            R.drawable.unersetzlichera, R.drawable.unfaiirya, R.drawable.unicornieha, R.drawable.untiteleda, R.drawable.unvorstellbara, R.drawable.urnsa, R.drawable.urrlyannoyinga, R.drawable.valandra2003a, R.drawable.vapel0rdn0rda, R.drawable.vaxaa, R.drawable.verdinhooa, R.drawable.verlobtera, R.drawable.vwadca, R.drawable.vwea, R.drawable.vyrtica, R.drawable.wardrobesa, R.drawable.weakcamouua, R.drawable.weliodasa, R.drawable.wertlosa, R.drawable.whatsappstatusa, R.drawable.whyistealkillsa, R.drawable.wildrockstara, R.drawable.wintersnakea, R.drawable.woosaredumba, R.drawable.wutea, R.drawable.xbqsichuntiea, R.drawable.xcuzimrobota, R.drawable.xdaisya, R.drawable.xdegisikboya, R.drawable.xkaanbabaa, R.drawable.xnickelsa, R.drawable.xnyza, R.drawable.xpandaaaaaa, R.drawable.xr33c3a, R.drawable.xreallylulua, R.drawable.xreazenv2a, R.drawable.xreevea, R.drawable.xsaucinqa, R.drawable.ybelusswa, R.drawable.yigita, R.drawable.yikeslola, R.drawable.ywha, R.drawable.zacktokea, R.drawable.zfadenkreuza, R.drawable.zkqvina, R.drawable.zkyukea, R.drawable.zlreaqtiona, R.drawable.znortooona, R.drawable.zoedienudela, R.drawable.zontorioxa, R.drawable.zyvxa};

    /**
     * The drawable that is decoded and written to storage when Download is pressed, while imageId
     * is only loaded into the on-screen preview. Position i must be the same skin as position i in
     * imageId and skinNames.
     */
    final int[] downloadImageId = {R.drawable.a3ey3aa, R.drawable.a75oaa, R.drawable.abortionsurvivoraa, R.drawable.adrianmagmarieaa, R.drawable.agoraphobieaa, R.drawable.alycekyraaa, R.drawable.anditmaa, R.drawable.aquarivsaa, R.drawable.artisticcrowaa, R.drawable.ashortwayhomeaa, R.drawable.aufriskaa, R.drawable.authorityfurieraa, R.drawable.ayedrianaa, R.drawable.babychowderaa, R.drawable.baconbaconmeowaa, R.drawable.basicallyxroseaa, R.drawable.bbspeed22aa, R.drawable.beatinqheartaa, R.drawable.belogeneaa, R.drawable.billythegodaa, R.drawable.bimsuessaa, R.drawable.blackstimpyaa, R.drawable.bluemxngoaa, R.drawable.bluheaa, R.drawable.bossmanoneproaa, R.drawable.braccaloneytaa, R.drawable.bruhitzlizaaa, R.drawable.bubblebxddyaa, R.drawable.bucketofkfcaa, R.drawable.bydimaxaa, R.drawable.cedgeaa, R.drawable.chamanaa, R.drawable.cheetahaa, R.drawable.circecusaa, R.drawable.coloursaa, R.drawable.connorsnipezaa,
            R.drawable.coolddaa, R.drawable.cqldaa, R.drawable.ctopftwaa, R.drawable.curfyaa, R.drawable.cuzimboredaa, R.drawable.cuzimdoneaa, R.drawable.darknhessaa, R.drawable.datkiwiaa, R.drawable.daviddoesgamingaa, R.drawable.deadrosegrangeraa, R.drawable.deamentronaa, R.drawable.deathkillsaa, R.drawable.g7092aa, R.drawable.kedicukumu7aa, R.drawable.degemeneclownaa, R.drawable.dengoytaa, R.drawable.denimgamingaa, R.drawable.deqpdapqbassaa, R.drawable.derrxndyphilippaa, R.drawable.dixkcheeseaa, R.drawable.dofaa, R.drawable.doktorduckkaa, R.drawable.dxrcyyaa, R.drawable.dxrkrogueaa, R.drawable.elperuanitoaa, R.drawable.enderfiedaa, R.drawable.erotischemeloneaa, R.drawable.ethogamesaa, R.drawable.extramundaneaa, R.drawable.ezdiamondcombozaa, R.drawable.faqeluukasaa, R.drawable.felpszeraaa, R.drawable.feylaaaa, R.drawable.firegods69aa,
            R.drawable.fixlplayzaa, R.drawable.flaryaa, R.drawable.flashaa, R.drawable.flowschigaa, R.drawable.forgottentearsaa, R.drawable.frecherbrezelaa, R.drawable.friendlycreatureaa, R.drawable.frolex11aa, R.drawable.futuredilaraaa, R.drawable.futursgamingaa, R.drawable.galacticphoeniaa, R.drawable.gamerkorraaa, R.drawable.gaminggabriusaa, R.drawable.gayersaa, R.drawable.gentlekoalaaa, R.drawable.goldbrustplatteaa, R.drawable.goncholsaa, R.drawable.gottkidiiaa, R.drawable.gummybearsnakeaa, R.drawable.gut3rjung3aa, R.drawable.habkuschelsuchtaa, R.drawable.hatexaa, R.drawable.hauntedhaiseaa, R.drawable.hedgehogkaleaa, R.drawable.heyitzaneciaa, R.drawable.hitahoaa, R.drawable.hoestheticaa, R.drawable.hyperfire30aa, R.drawable.iateurcookiesaa, R.drawable.iceplainsaa, R.drawable.iialxceaa, R.drawable.iileenaa,
            R.drawable.iiqwqkaa, R.drawable.imdawsonaa, R.drawable.imnoofaaa, R.drawable.inconsiderationaa, R.drawable.intenserangeaa, R.drawable.ipxndaaa, R.drawable.iskieraa, R.drawable.iskylaaaa, R.drawable.isthiaaa, R.drawable.itomateglaa, R.drawable.itzbriggsdznaa, R.drawable.itzyanoobromyaa, R.drawable.javiermcaa, R.drawable.jawpaa, R.drawable.jelandiaa, R.drawable.jellohelloaa, R.drawable.jemapelaa, R.drawable.jimbruynaa, R.drawable.jiminkunaa, R.drawable.johnnyrocket06aa, R.drawable.jqssuaa, R.drawable.juliaisanuggetaa, R.drawable.justxjasonaa, R.drawable.juuliaanaa, R.drawable.kabakmanaa, R.drawable.kazuyaaa, R.drawable.kazzzleaa, R.drawable.keetutikaa, R.drawable.kiitariaa, R.drawable.kingtatoaa, R.drawable.kitiiiaa, R.drawable.kkeeaa, R.drawable.koalazpvpfangirlaa, R.drawable.koprraa, R.drawable.kquuriisgaa,
            R.drawable.kryolapvpaa, R.drawable.kypehaa, R.drawable.lcyblizzardaa, R.drawable.lefoxvenaa, R.drawable.lemuyuiaa, R.drawable.letszockserohdaa, R.drawable.lilrektingaa, R.drawable.linersaa, R.drawable.lionngirlaa, R.drawable.littleellie3aa, R.drawable.llamaaphmauaa, R.drawable.lukkyplaysaa, R.drawable.lzayaa, R.drawable.m2daa, R.drawable.madprodigyaa, R.drawable.majaa, R.drawable.masteryasarcanaa, R.drawable.mayaaa, R.drawable.mayakanukaa, R.drawable.mcjevsnikaa, R.drawable.melanieeaa, R.drawable.meneerplusseraa, R.drawable.minecraftmangleaa, R.drawable.minimicheceraa, R.drawable.mitzumeaa, R.drawable.moamnaa, R.drawable.monisdepressedaa, R.drawable.mqybemikezaa, R.drawable.mrpresidenteaa, R.drawable.mrsamkytaa, R.drawable.mrwatermelonaa, R.drawable.mudkipultraaa, R.drawable.musstyaa, R.drawable.mvrganaa, R.drawable.nagnorgaa,
            R.drawable.nakaro4kilmokaa, R.drawable.nanasakiai202aa, R.drawable.neartheedgeaa, R.drawable.negrillonaa, R.drawable.niceqhaa, R.drawable.nightcoregirlx22aa, R.drawable.ninjadancesaa, R.drawable.niveauuuuaa, R.drawable.noktinokaa, R.drawable.nomiceriseuuhaa, R.drawable.oceanhaa, R.drawable.oiavssieaa, R.drawable.outgrownaa, R.drawable.overgrownplantaa, R.drawable.papiiemmanuelaa, R.drawable.peruviandantehaa, R.drawable.poolaa, R.drawable.porksaa, R.drawable.pqttedaa, R.drawable.queerinqaa, R.drawable.r3volutionierteaa, R.drawable.r5zaa, R.drawable.rafanardobraa, R.drawable.raviolibootsaa, R.drawable.redpinguinoaa, R.drawable.reqxayaa, R.drawable.revxaa, R.drawable.risskaa, R.drawable.rorezaa, R.drawable.rosygaming123aa, R.drawable.rqdicallaa, R.drawable.runnernoobaa, R.drawable.ryzoukhaa, R.drawable.sarahgingaaa,
            R.drawable.savageghost4aa, R.drawable.schwitzegradmamaaa, R.drawable.senpaivenaa, R.drawable.shadeaa, R.drawable.shahadalmalkiaa, R.drawable.shahleneaa, R.drawable.sheylaraaa, R.drawable.shulihlaa, R.drawable.sickaa, R.drawable.sillygirl99aa, R.drawable.siriushdaa, R.drawable.skulptraa, R.drawable.skytaxqsgaa, R.drawable.sllowzinaa, R.drawable.smulkaa, R.drawable.soonyourcrushaa, R.drawable.sparklyninja2325aa, R.drawable.sslyaa, R.drawable.stabbeyaa, R.drawable.subbottedaa, R.drawable.swexyaa, R.drawable.swipefakeuwuaa, R.drawable.sxltyaa, R.drawable.tabphoenixaa, R.drawable.tacothestraycowaa, R.drawable.tallelitemanaa, R.drawable.taruzaa, R.drawable.thealiceaa, R.drawable.thechosenariesaa, R.drawable.thecodeusaa, R.drawable.thejonaboynlaa,
            R.drawable.thenightaa, R.drawable.thermicsoupaa, R.drawable.thesnayxaa, R.drawable.thisgotboringaa, R.drawable.thomas25aa, R.drawable.tiildisaa, R.drawable.tmargotmaa, R.drawable.toqqlerlukeyaa, R.drawable.try2w1naa, R.drawable.tryqmekidaa, R.drawable.uglyderpaa, R.drawable.ultimateniggoaa, R.drawable.unersetzlicheraa,
            R.drawable.unfaiiryaa, R.drawable.unicorniehaa, R.drawable.untiteledaa, R.drawable.unvorstellbaraa, R.drawable.urnsaa, R.drawable.urrlyannoyingaa, R.drawable.valandra2003aa, R.drawable.vapel0rdn0rdaa, R.drawable.vaxaaa, R.drawable.verdinhooaa, R.drawable.verlobteraa, R.drawable.vwadcaa, R.drawable.vweaa, R.drawable.vyrticaa, R.drawable.wardrobesaa, R.drawable.weakcamouuaa, R.drawable.weliodasaa, R.drawable.wertlosaa, R.drawable.whatsappstatusaa, R.drawable.whyistealkillsaa, R.drawable.wildrockstaraa, R.drawable.wintersnakeaa, R.drawable.woosaredumbaa, R.drawable.wuteaa, R.drawable.xbqsichuntieaa, R.drawable.xcuzimrobotaa, R.drawable.xdaisyaa, R.drawable.xdegisikboyaa, R.drawable.xkaanbabaaa, R.drawable.xnickelsaa, R.drawable.xnyzaa, R.drawable.xpandaaaaaaa, R.drawable.xr33c3aa, R.drawable.xreallyluluaa, R.drawable.xreazenv2aa, R.drawable.xreeveaa, R.drawable.xsaucinqaa,
            R.drawable.ybelusswaa, R.drawable.yigitaa, R.drawable.yikeslolaa, R.drawable.ywhaa, R.drawable.zacktokeaa, R.drawable.zfadenkreuzaa, R.drawable.zkqvinaa, R.drawable.zkyukeaa, R.drawable.zlreaqtionaa, R.drawable.znortooonaa, R.drawable.zoedienudelaa, R.drawable.zontorioxaa, R.drawable.zyvxaa};
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     * Its only rule is that it differs from any other request code this fragment uses.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    /**
     * Assigned and closed inside each call to insert, so no open connection is kept between taps.
     */
    SQLiteDatabase db;
    int id = 0;


    /**
     * Display name per skin, also used as the start of the saved file name. Spaces in an entry
     * stay in the file name, so a name such as "Name X" gives a file like "Name X123.png". The
     * entry count must match imageId and downloadImageId, because the same imageIndex reads all
     * three.
     */
    public static final String[] skinNames = {
            "A3EY3",
            "a75O",
            "abortionsurvivor",
            "AdrianMagMarie",
            "Agoraphobie",
            "AlyceKyra",
            "AnDiTM",
            "aquarivs",
            "ArtisticCrow",
            "AShortWayHome",
            "AU Frisk",
            "AuthorityFurier",
            "ayedrian",
            "BabyChowder",
            "BaconBaconMeow",
            "BasicallyxRose",
            "bbspeed22",
            "beatinqheart",
            "belogene",
            "BillyTheGod",
            "BimSuess",
            "BlackStimpy",
            "BlueMxngo",
            "bluhe",
            "BossManOnePro",
            "BraccaloneYT",
            "Bruh Itz Liza",
            "BubbleBxddy",
            "BucketOfKFC",
            "byDimax",
            "Cedge",
            "chaman",
            "cheetah",
            "Circecus",
            "Colours",
            "ConnorSnipez",
            "CoolDD",
            "Cqld",
            "CT OP FTW",
            "Curfy",
            "CuzImBored",
            "CuzImDone",
            "Darknhess",
            "DatKiwi",
            "DavidDoesGaming",
            "DeadRoseGranger",
            "Deamentron",
            "death kills",
            "G7092",
            "KediCukumu7",
            "DeGemeneClown",
            "DengoYt",
            "Denim Gaming",
            "DeqpDapqBass",
            "DerRxndyPhilipp",
            "DixkCheese",
            "DOF",
            "DoktorDuckk",
            "Dxrcyy",
            "DxrkRogue",
            "ElPeruanito",
            "Enderfied",
            "ErotischeMelone",
            "EthoGames",
            "Extramundane",
            "EzDiamondComboz",
            "faqeLuukas",
            "Felpszera",
            "Feylaa",
            "FireGods 69",
            "Fixl Playz",
            "Flary",
            "Flash",
            "Flowschig",
            "ForgottenTears",
            "frecherbrezel",
            "FriendlyCreature",
            "Frolex11",
            "FutureDilara",
            "Futurs Gaming",
            "GalacticPhoeni",
            "GamerKorra",
            "Gaminggabrius",
            "Gayers",
            "GentleKoala",
            "Goldbrustplatte",
            "GonchoLS",
            "GottKidii",
            "GummyBearSnake",
            "GUT3RJUNG3",
            "HabKuschelsucht",
            "Hatex",
            "HauntedHaise",
            "Hedgehog Kale",
            "HeyItzAneci",
            "Hitaho",
            "hoesthetic",
            "hyperfire30",
            "iAteUrCookies",
            "IcePlains",
            "IIAlxce",
            "iiLeen",
            "iiqwqK",
            "ImDawson",
            "ImNoofa",
            "inconsideration",
            "IntenseRange",
            "IPxnda",
            "Iskier",
            "iSkylaa",
            "Isthia",
            "iTomateGL",
            "ItzBriggsDZN",
            "ItzYaNoobRomy",
            "Javier MC",
            "JAWP",
            "Jelandi",
            "JelloHello",
            "Jemapel",
            "jimbruyn",
            "JiminKun",
            "johnnyrocket06",
            "Jqssu",
            "JuliaIsANugget",
            "JustxJason",
            "Juuliaan",
            "Kabak Man",
            "Kazuya",
            "Kazzzle",
            "Keetutik",
            "Kiitari",
            "K INGTato",
            "kitiii",
            "KKEE",
            "KoalazPvPFanGirl",
            "Koprr",
            "KquuriiSG",
            "KryolaPvP",
            "Kypeh",
            "lcyBlizzard",
            "LeFoxVen",
            "LemuYui",
            "LetszockseroHD",
            "LilRekting",
            "Liners",
            "LionnGirl",
            "Little Ellie3",
            "LlamaAphmau",
            "Lukkyplays",
            "Lzay",
            "M2D",
            "MadProdigy",
            "Maj",
            "Master Yasarcan",
            "Maya",
            "MayakanUK",
            "MCjevsnik",
            "Melaniee",
            "meneerplusser",
            "MineCraftMangle",
            "Minimichecer",
            "Mitzume",
            "MoAmN",
            "MonIsDepressed",
            "MqybeMikeZ",
            "MrPresidente",
            "MrsAMK YT",
            "MrWatermelon",
            "Mudkip Ultra",
            "Mussty",
            "Mvrgan",
            "Nagnorg",
            "nakaro4kilmok",
            "NanasakiAi202",
            "NearTheEdge",
            "Negrillon",
            "Niceqh",
            "NightCoreGirlx22",
            "Ninjadances",
            "niveauuuu",
            "NokTinok",
            "Nomi Ceriseuuh",
            "Oceanh",
            "oiAvssie",
            "Outgrown",
            "OvergrownPlant",
            "PapiiEmmanuel",
            "PeruvianDanteh",
            "pool",
            "pOrKs",
            "Pqtted",
            "queerinq",
            "R3volutionierte",
            "r5z",
            "RAFANARDO BR",
            "RavioliBoots",
            "RedPinGuino",
            "Reqxay",
            "REVX",
            "Rissk",
            "Rorez",
            "RosyGaming123",
            "Rqdicall",
            "RunnerNoob",
            "Ryzoukh",
            "SarahGinga",
            "SavageGhost4",
            "SchwitzeGradMama",
            "SenpaiVen",
            "Shade",
            "ShahadAlMalki",
            "Shahlene",
            "SheyLara",
            "ShulihL",
            "Sick",
            "SillyGirl99",
            "SiriusHD",
            "Skulptr",
            "SkyTaXQSG",
            "Sllowzin",
            "Smulk",
            "soonyourcrush",
            "SparklyNinja2325",
            "SSly",
            "Stabbey",
            "Subbotted",
            "Swexy",
            "SwipeFakeUwU",
            "Sxlty",
            "TabPhoenix",
            "TacoTheStrayCow",
            "TallEliteMan",
            "Taruz",
            "TheAlice",
            "The Chosen Aries",
            "thecoDEUS",
            "TheJonaboyNl",
            "TheNight",
            "ThermicSoup",
            "TheSnayx",
            "ThisGotBoring",
            "Thomas 25",
            "Tiildis",
            "TMArgoTM",
            "Toqqlerlukey",
            "Try2W1n",
            "TryqMeKid",
            "UglyDerp",
            "UltimateNiggo",
            "unersetzlicher",
            "unfaiiry",
            "unicornieh",
            "untiteled",
            "Unvorstellbar",
            "Urns",
            "UrRlyAnnoying",
            "Valandra2003",
            "VapeL0rdN0rd",
            "Vaxa",
            "Verdinhoo",
            "verlobter",
            "Vwad C",
            "vwe",
            "Vyrtic",
            "Wardrobes",
            "WeakCamouu",
            "Weliodas",
            "wertlos",
            "WhatsAppStatus",
            "WhyIStealKills",
            "WildRockstar",
            "wintersnake",
            "WoosAreDumb",
            "wute",
            "xBqsicHuntie",
            "xCuzImRobot",
            "xDaisy",
            "xDegisikBoy",
            "xKaanBaba",
            "xNickels",
            "Xnyz",
            "xPandaaaaa",
            "xR33C3",
            "xReallyLulu",
            "xReazenV2",
            "xReeve",
            "xSaucinq",
            "yBelusSW",
            "Yigit",
            "Yikeslol",
            "Ywh",
            "ZackToke",
            "zFadenKreuz",
            "zKqvin",
            "zKyuke",
            "zlReaqtion",
            "zNortooon",
            "ZoeDieNudel",
            "ZontOrioX",
            "Zyvx"
    };
    /**
     * Looked up in onCreateView before createAd runs, because createAd calls loadAd on it.
     */
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = layoutInflater.inflate(R.layout.fragment_view_skin, viewGroup, false);
        // This lookup has to come before createAd, otherwise mAdView would still be null there.
        mAdView = view.findViewById(R.id.adView5);
        createAd();
        // Downloads write to external storage, so the permission is asked for when the page opens.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives asynchronously in onRequestPermissionsResult. The rest of the
            // view is built anyway, so the buttons work at once, and a download before the grant
            // fails in the write and shows the failure toast.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        }


        // getArguments returns null if the fragment was created without a Bundle, and the next
        // line would then throw. getInt returns 0 when the key is absent, so a missing index
        // silently shows the first skin.
        Bundle arg = getArguments();
        imageIndex = arg.getInt("imageIndex");

        // These ids must exist in fragment_view_skin, or findViewById returns null and the setText
        // or Glide call below throws.
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.skinname);
        final Button downloadButton = view.findViewById(R.id.download);

        // Label and preview come from the same index, so they always describe the same skin as
        // long as the arrays stay aligned.
        textView.setText(skinNames[imageIndex]);
        // Glide ties the load to the activity's lifecycle and decodes the drawable off the main
        // thread, scaled to the view.
        Glide
                .with(getActivity())
                .load(imageId[imageIndex])
                .into(imageView);


        // Each tap writes a new copy of the current skin. The whole sequence runs on the main
        // thread, including the bitmap decode and the file write.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decodes the downloadImageId entry, not the preview drawable. It can return null
                // if the resource cannot be decoded, a case the compress call below reaches.
                Bitmap image = BitmapFactory.decodeResource(getResources(), downloadImageId[imageIndex]);

                // Builds the target as a fixed folder directly under the primary external storage
                // root. The folder is shared, so files stay after the app is removed.
                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                File folder = new File(extStorageDirectory + "/Minecraft PE");

                // The result of mkdirs is not checked. If the folder still cannot be created,
                // opening the FileOutputStream below throws and the catch shows the failure toast.
                if (!folder.exists())
                    folder.mkdirs();

                // The suffix is in 0 to 9999 and keeps repeated saves of one skin from overwriting
                // each other most of the time. For example, a name "Name" with suffix 42 gives
                // "Name42.png". Two saves draw the same suffix with a chance of 1 in 10000.
                Random random = new Random();
                int suffix = random.nextInt(10000);

                String fileName = skinNames[imageIndex] + suffix + ".png";
                // The leading "/" in the child string does not escape the folder, because
                // java.io.File resolves the child against the parent path. The file still lands
                // inside folder.
                File file = new File(folder, "/" + fileName);
                Log.i("File", " " + file);
                // Only reached when a random suffix repeats for the same skin. The older file with
                // that exact name is removed and replaced by the new write.
                if (file.exists()) {
                    file.delete();
                }
                // A failure while opening or writing is printed and toasted, and the media scan
                // and the success toast are skipped.
                try {

                    // Creates the file, or truncates it if it exists. It throws
                    // FileNotFoundException if the folder is missing or write permission was not
                    // granted.
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 has no effect on the output. If
                    // decodeResource returned null, this call throws a NullPointerException, which
                    // the catch below reports.
                    image.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    // Flush and close run only when compress returned normally. Any exception
                    // before them jumps straight to the catch.
                    outputStream.flush();
                    outputStream.close();


                } catch (Exception ex) {
                    ex.printStackTrace();
                    MainActivity.showToastMessage(getActivity(), getString(R.string.download_failed));
                    // Returning here keeps the media scan and the success message from running for
                    // a file that may be missing or partial.
                    return;
                }
                // The full path is logged at error level even on success.
                Log.e("path", file.getPath());
                // Asks the media scanner to index the new file, so gallery and file apps can see
                // it without a reboot. The scan is asynchronous and its completion callback is
                // empty, so nothing here waits for it.
                MediaScannerConnection.scanFile(getActivity(),
                        new String[]{file.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                // Shown straight after the write succeeds, usually before the media scan has
                // finished.
                MainActivity.showToastMessage(getActivity(), getString(R.string.info_downlod_skin));

            }

        });

        // Each tap calls insert, which adds a row for the current imageIndex. insert does not look
        // for an existing row, so tapping twice asks for two rows with the same index.
        Button favouriteButton = view.findViewById(R.id.fav);
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insert();
            }
        });

        Button shareButton = view.findViewById(R.id.shar);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a fixed plain-text store link for the app, not the skin image. The text
                // is the same whichever skin is open.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.zallenex.Popular_Skins_Minecraft";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show an app picker each time instead of using a
                // default target. With no matching app the chooser shows an empty list rather than
                // throwing.
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
        return view;
    }

    /**
     * Builds the banner request from the consent state stored by the consent library. It must run
     * after mAdView is assigned.
     */
    private void createAd() {

        Bundle extras = new Bundle();

        // Only NON_PERSONALIZED adds the flag. Any other status sends an empty extras bundle, so
        // the request is a normal one.
        if (ConsentInformation.getInstance(getContext())
                .getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            // AdMobAdapter reads the "npa" extra with the value "1" as a request for
            // non-personalized ads.
            extras.putString("npa", "1");
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // Loading is asynchronous, and no AdListener is set, so load failures are not reported
        // here.
        mAdView.loadAd(adRequest);
    }

    /**
     * Opens a fresh writable database through MySQLiteOpenHelper, adds one row with column
     * "imageindex" set to the current skin, and closes it again. Opening on each tap means the
     * helper creates or upgrades the schema on the first call if needed. This work runs on the
     * main thread.
     */
    public void insert() {
        id = id + 1;
        MySQLiteOpenHelper openHelper = new MySQLiteOpenHelper(getActivity());
        db = openHelper.getWritableDatabase();
        ContentValues skinValues = new ContentValues();
        skinValues.put("imageindex", imageIndex);
        // The returned row id is not checked. SQLiteDatabase.insert reports failure by returning
        // -1 rather than throwing, so the confirmation toast below appears in either case.
        db.insert("Favourites", null, skinValues);
        db.close();
        MainActivity.showToastMessage(getActivity(), getString(R.string.item_added));

    }


    /**
     * Handles the result of the request made in onCreateView. A grant needs no action, because the
     * download listener simply succeeds on the next tap.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Passing the result to the superclass keeps handling for any nested fragments that made
        // requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // An empty grantResults array, which the system gives when the request is interrupted,
            // is treated the same as a denial, so both show the warning toast.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // The warning is a hard-coded English string rather than a string resource, so it
                // is not translated along with the other toasts.
                MainActivity.showToastMessage(getActivity(), "The app was not allowed to write to your storage. Hence, grid_item cannot function properly. Please consider granting grid_item this permission");

            }
        }
    }

}
