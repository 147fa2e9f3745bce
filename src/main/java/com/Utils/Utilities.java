/*
 * Keeps launcher-wide static state and helpers for the installed-app list and its icons.
 * GetAllApplications fills the static apps list with every launchable app, and for each app
 * addInArrayList matches the lowercased label against fixed names such as "phone" or "camera" to
 * set the static package fields. defualtAppsIconsAndPkgs reads those fields to pair packages with
 * bundled mipmap icons, so it sees discovered packages only after GetAllApplications has run, and
 * asendingOrder needs apps filled first because the field starts null. The remaining static
 * methods read and write flags and a package name in the default SharedPreferences; other methods
 * open an app's system details screen or toast every contact's phone numbers.
 */
package com.Utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.Entity.AppInfo;
import com.launcher.android.o.androido.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Class for any type of Utilities that we need in the app.
 */
public class Utilities {

    public final static int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    /**
     * Null until GetAllApplications runs, and each run assigns a brand-new list, so a reference
     * taken earlier keeps pointing at the old list and sees none of the newly found apps.
     */
    public static ArrayList<AppInfo> apps;
    Context context;
    /**
     * Key for the package name written by setPkgName and read by getPkgName in the default
     * SharedPreferences.
     */
    public static final String PACKAGE_NAME = "PACKAGE_NAME";
    /**
     * Key for the boolean written by set3Dwallpaper; get3Dwallpaper returns true when nothing has
     * been stored under it yet.
     */
    public static final String THREE_D = "THREE_D";
    /**
     * Key for the boolean written by setwallpaper; getwallpaper likewise falls back to true when
     * the key is absent.
     */
    public static final String DEFAULT_WALLPAPER = "DEFAULT_WALLPAPER";
    /**
     * Key for the boolean behind setDemo and getDemo, which also defaults to true when unset.
     */
    public static final String DEMO = "DEMO";
    /**
     * Each entry is a package name with "SOH" and a run of digits joined directly onto its end, so
     * an exact equals test against a bare package name such as "com.whatsapp" matches no entry.
     * Inside GetAllApplications a local list with the same name hides this field.
     */
    public static String[] packages = {"com.facebook.katanaSOH330456", "com.whatsappSOH271359",
            "com.android.chromeSOH220594", "com.android.contactsSOH106203", "com.instagram.androidSOH84827",
            "com.android.mmsSOH84553", "com.google.android.gmSOH83918", "com.android.vendingSOH80420",
            "com.google.android.talkSOH77464", "com.twitter.androidSOH60780", "com.android.settingsSOH54712",
            "com.google.android.youtubeSOH46347", "com.google.android.dialerSOH37392", "com.snapchat.androidSOH34861",
            "com.android.dialerSOH34507", "com.facebook.orcaSOH32015", "com.android.emailSOH31126",
            "com.sec.android.gallery3dSOH30755", "com.bbmSOH27428", "com.supercell.clashofclansSOH26937",
            "com.google.android.apps.mapsSOH26138", "com.sec.android.app.sbrowserSOH25362",
            "com.google.android.musicSOH24966", "com.sec.android.app.cameraSOH24641",
            "com.google.android.googlequicksearchboxSOH23809", "com.google.android.apps.plusSOH21708",
            "com.android.browserSOH20887", "com.chrome.betaSOH19355", "com.spotify.musicSOH19347",
            "jp.naver.line.androidSOH18975", "com.tencent.mmSOH18546", "com.viber.voipSOH17942",
            "com.htc.contactsSOH17512", "com.google.android.GoogleCameraSOH17360", "org.mozilla.firefoxSOH16849",
            "com.sonyericsson.android.socialphonebookSOH16228", "flipboard.appSOH15932", "com.devhd.feedlySOH14857",
            "com.katecca.screenofflockSOH14158", "com.motorola.MotGallery2SOH12984",
            "com.google.android.gallery3dSOH12036", "com.tinderSOH11256", "com.nianticproject.ingressSOH10338",
            "com.opera.mini.androidSOH10334", "com.htc.sense.mmsSOH10248", "com.android.calendarSOH10188",
            "com.sec.android.app.clockpackageSOH10144", "com.google.android.emailSOH9747",
            "com.android.gallery3dSOH9489", "com.google.android.keepSOH9362", "com.android.calculator2SOH9110",
            "com.sec.android.app.musicSOH9030", "com.skype.raiderSOH8859", "com.estrongs.android.popSOH8511",
            "com.king.candycrushsagaSOH8216", "com.andrewshu.android.redditSOH7990",
            "com.sonyericsson.conversationsSOH7895", "mobi.mgeek.TunnyBrowserSOH7756", "com.htc.android.mailSOH7741",
            "com.textraSOH7414", "kik.androidSOH6937", "com.opera.browserSOH6791",
            "com.sec.android.app.popupcalculatorSOH6746", "com.sonyericsson.albumSOH6611", "com.htc.albumSOH6604",
            "com.google.android.apps.magazinesSOH6420", "com.hellotext.helloSOH6398",
            "com.google.android.calendarSOH6370", "com.supercell.boombeachSOH5859", "com.ninegag.android.appSOH5833",
            "com.sec.android.app.myfilesSOH5710", "com.outlook.Z7SOH5411", "com.vkontakte.androidSOH5316",
            "com.cleanmaster.mguardSOH5284", "com.netflix.mediaclientSOH5239", "com.UCMobile.intlSOH4999",
            "com.htc.cameraSOH4967", "com.ebay.mobileSOH4947", "com.sonyericsson.musicSOH4918",
            "com.oasisfeng.greenifySOH4910", "com.klinker.android.twitterSOH4888", "com.mxtech.videoplayer.adSOH4884",
            "com.mobile.ignSOH4855", "com.wazeSOH4839", "com.jb.gosmsSOH4633", "org.telegram.messengerSOH4584",
            "com.ksmobile.cbSOH4536", "com.motorola.cameraSOH4533", "com.tumblrSOH4473", "com.okcupid.okcupidSOH4461",
            "com.alensw.PicFolderSOH4417", "it.mvilla.android.fenixSOH4380", "com.sonyericsson.android.cameraSOH4376",
            "com.android.providers.downloads.uiSOH4299", "com.htc.sense.browserSOH4208", "com.levelup.touiteurSOH4165",
            "com.grindrapp.androidSOH4152", "com.google.android.apps.docsSOH4069",
            "com.klinker.android.evolve_smsSOH4049", "com.maxmpz.audioplayerSOH3956",
            "com.yahoo.mobile.client.android.mailSOH3935", "au.com.shiftyjelly.pocketcastsSOH3856",
            "com.foursquare.robinSOH3848", "com.amazon.mShop.androidSOH3821", "com.google.android.deskclockSOH3792",
            "com.cloudmagic.mailSOH3781", "com.modoohut.dialerSOH3744", "com.evernoteSOH3744", "com.zing.zaloSOH3721",
            "ch.bitspin.timelySOH3581", "com.amazon.veneziaSOH3463", "com.android.htccontactsSOH3418",
            "com.onelouder.baconreaderSOH3360", "com.google.android.apps.genie.geniewidgetSOH3271",
            "com.google.android.apps.translateSOH3182", "com.dropbox.androidSOH3170", "com.mailboxappSOH3160",
            "com.yahoo.mobile.client.android.fantasyfootballSOH3104", "com.fsck.k9SOH2952",
            "com.linkedin.androidSOH2899", "com.amazon.kindleSOH2858", "com.pathSOH2818",
            "com.aol.mobile.engadgetSOH2790", "tv.twitch.android.viewerSOH2625", "com.flipkart.androidSOH2593",
            "com.contapps.androidSOH2540", "org.zwanoo.android.speedtestSOH2531", "com.lge.cameraSOH2527",
            "com.kakao.talkSOH2477", "com.soundcloud.androidSOH2476", "org.mozilla.firefox_betaSOH2471",
            "com.pandora.androidSOH2468", "com.htc.musicSOH2467", "com.andrewshu.android.redditdonationSOH2454",
            "com.groupme.androidSOH2451", "bbc.mobile.news.ukSOH2446", "com.bsb.hikeSOH2404",
            "com.espn.fantasy.lm.footballSOH2353", "com.quoord.tapatalkpro.activitySOH2320",
            "com.espn.score_centerSOH2295", "com.uc.browser.enSOH2288", "com.kiloo.subwaysurfSOH2273",
            "com.samsung.everglades.videoSOH2268", "com.lge.emailSOH2228", "com.estoty.game2048SOH2180",
            "com.surpax.ledflashlight.panelSOH2149", "com.tencent.mobileqqSOH2148", "com.tinyco.familyguySOH2147",
            "com.here.app.mapsSOH2140", "com.mobilesrepublic.appygeekSOH2038", "com.androidcentral.appSOH2033",
            "com.google.android.apps.authenticator2SOH2030", "com.devuni.flashlightSOH2025", "mobi.beyondpodSOH2013",
            "com.mobage.ww.a953.Fuzion_AndroidSOH1980", "com.yahoo.mobile.client.android.weatherSOH1965",
            "nl.sanomamedia.android.nuSOH1929", "com.htc.android.worldclockSOH1917",
            "com.sonyericsson.organizerSOH1904", "deezer.android.appSOH1897", "com.imdb.mobileSOH1895",
            "com.shazam.androidSOH1836", "com.google.android.launcherSOH1804", "tunein.playerSOH1731",
            "com.good.android.gfeSOH1709", "com.sina.weiboSOH1701", "nl.nos.appSOH1700",
            "org.videolan.vlc.betav7neonSOH1696", "com.ready.androidSOH1685", "com.scee.psxandroidSOH1672",
            "com.laurencedawson.reddit_syncSOH1669", "com.android.deskclockSOH1663",
            "com.drippler.android.updatesSOH1659", "com.verizon.messaging.vzmsgsSOH1630",
            "com.musixmatch.android.lyrifySOH1621", "com.google.android.apps.googlevoiceSOH1619", "com.thechiveSOH1589",
            "com.tdo.showboxSOH1585", "org.kman.AquaMailSOH1581", "devian.tubemate.homeSOH1577",
            "com.ampparit.androidSOH1575", "com.supercell.haydaySOH1567",
            "com.com2us.smon.normal.freefull.google.kr.android.commonSOH1539", "com.pinterestSOH1525",
            "de.robv.android.xposed.installerSOH1503", "jp.gungho.padSOH1497", "am.sunrise.android.calendarSOH1496",
            "com.alphonso.pulseSOH1490", "com.digiplex.gameSOH1485", "cn.ibuka.manga.uiSOH1477",
            "com.imgur.mobileSOH1434", "com.july.cricinfoSOH1395", "com.mobisystems.filemanSOH1386",
            "com.htc.calendarSOH1376", "com.mobilesrepublic.appySOH1369", "com.microsoft.skydriveSOH1361",
            "com.google.android.apps.booksSOH1339", "com.wolandsoft.wtnSOH1338", "com.badoo.mobileSOH1326",
            "com.bungieinc.bungiemobileSOH1324", "com.quoord.tapatalkHDSOH1318", "com.infonow.bofaSOH1315",
            "com.toi.reader.activitiesSOH1312", "net.zedge.androidSOH1309", "bbc.mobile.news.wwSOH1305",
            "com.lotus.sync.travelerSOH1290", "com.htc.calculatorSOH1286", "com.adobe.readerSOH1281",
            "com.pof.androidSOH1275", "com.jv.falcon.proSOH1269", "com.nfl.fantasy.core.androidSOH1265",
            "com.SlackSOH1265", "com.zynga.wordsSOH1265", "com.android.cameraSOH1262",
            "com.gameloft.android.ANMP.GloftA8HMSOH1259", "com.teslacoilsw.launcherSOH1253",
            "com.handmark.tweetcaster.premiumSOH1251", "ru.mail.games.android.JungleHeatSOH1241",
            "com.appspot.scruffappSOH1232", "com.myfitnesspal.androidSOH1224", "com.eurosportSOH1214",
            "uk.amazon.mShop.androidSOH1198", "com.mxtech.videoplayer.proSOH1193", "com.ea.game.simpsons4_rowSOH1179",
            "com.sonelli.juicesshSOH1162", "com.lge.clockSOH1160", "com.untappdllc.appSOH1153",
            "com.ludia.dragonsSOH1152", "org.wikipediaSOH1135", "com.htc.flashlightSOH1123",
            "com.bleacherreport.android.teamstreamSOH1120", "com.cricbuzz.androidSOH1114",
            "com.vonage.MobileExtensionSOH1102", "com.google.android.apps.inboxSOH1090",
            "com.facebook.pages.appSOH1081", "com.handcent.nextsmsSOH1080", "com.deeptrouble.yaarredditSOH1078",
            "com.linecorp.LGGRTHNSOH1076", "com.ilotustek.lock.screen.screenlockSOH1074",
            "com.google.android.apps.chromecast.appSOH1072", "com.kongregate.mobile.lionhearttactics.googleSOH1044",
            "com.midasplayer.apps.bubblewitchsaga2SOH1034", "com.taptu.streamsSOH1032",
            "com.king.farmheroessagaSOH1025", "com.ideashower.readitlater.proSOH1019", "sg.gumi.bravefrontierSOH1015",
            "com.noinnion.android.greader.readerproSOH1009", "com.doubleTwist.androidPlayerSOH1004",
            "net.metaquotes.metatrader4SOH989", "com.chase.sig.androidSOH983", "org.detikcom.rssSOH972",
            "net.weedtime.screenoffSOH970", "com.nextmediaSOH968", "com.ijinshan.kbatterydoctor_enSOH967",
            "com.laurencedawson.reddit_sync.proSOH967", "com.anydoSOH964", "com.sec.android.app.shealthSOH960",
            "com.sec.android.app.samsungappsSOH957", "com.gameloft.android.ANMP.GloftSIHMSOH956",
            "com.p1.chompsmsSOH956", "com.starbucks.mobilecardSOH950", "com.keramidas.TitaniumBackupSOH948",
            "com.urbandroid.sleepSOH945", "com.google.android.gmsSOH933", "fi.hs.androidSOH924",
            "de.spiegel.android.app.sponSOH922", "com.dotsandlines.carbonSOH918",
            "com.socialnmobile.dictapps.notepad.color.noteSOH917", "mobi.ifunnySOH916", "radiotime.playerSOH915",
            "com.lastpass.lpandroidSOH911", "com.truecallerSOH910", "com.microsoft.office.onenoteSOH907",
            "com.ing.mobileSOH904", "com.vkontakte.litevkegSOH900", "com.teamviewer.teamviewer.market.mobileSOH892",
            "com.metago.astroSOH891", "cm.aptoide.ptSOH889", "com.ninja.sms.promoSOH882", "com.trtf.blueSOH882",
            "com.asus.contactsSOH879", "es.socialpoint.MonsterLegendsSOH866", "com.utorrent.clientSOH860",
            "com.snoggdoggler.android.applications.doggcatcher.v1_0SOH860", "com.fatsecret.androidSOH860",
            "com.mediatek.filemanagerSOH859", "com.fitbit.FitbitMobileSOH854", "com.google.android.apps.financeSOH841",
            "com.lge.musicSOH835", "jp.konami.pesmSOH832", "com.ea.game.pvz2_rowSOH826",
            "com.nooslab.sheepfarm4kakaoSOH823", "com.nitrodesk.droid20.nitroidSOH820", "com.opera.browser.betaSOH818",
            "com.hbwares.wordfeud.freeSOH816", "com.android.musicSOH806", "com.audible.applicationSOH803",
            "com.my.mailSOH799", "com.sirma.mobile.bible.androidSOH799", "com.ubercabSOH797", "wq.lockscreenSOH796",
            "com.accuweather.androidSOH791", "jp.r246.twiccaSOH791", "com.weather.WeatherSOH786",
            "com.huffingtonpost.androidSOH782", "com.stealthstudios.vannedSOH778",
            "com.google.android.apps.giantSOH777", "com.mojang.minecraftpeSOH776", "com.miui.playerSOH775",
            "com.glidetalk.glideappSOH773", "com.owlogue.mandrakegirls2SOH771", "fi.yle.uutisvahtiSOH771",
            "com.amazon.mp3SOH770", "com.beatsmusic.android.clientSOH769", "com.thecarousell.CarousellSOH765",
            "com.dotgears.swingSOH763", "com.twentyfivesquares.pressSOH762", "com.madhead.tos.zh.exSOH760",
            "com.syntomo.emailSOH759", "com.tul.aviateSOH758", "com.gotv.nflgamecenter.us.liteSOH756",
            "com.sec.android.widgetapp.diotek.smemoSOH746", "vStudio.Android.Camera360SOH743",
            "org.leetzone.android.yatsewidgetfreeSOH743", "com.anydo.calSOH742", "tv.marinelli.android.TurnOffSOH741",
            "com.verge.androidSOH741", "com.handlerexploit.tweedleSOH737", "sh.whisperSOH736",
            "com.dsemu.drasticSOH735", "com.gumieurope.bravefrontierSOH728", "org.mozilla.fennecSOH727",
            "com.lenovo.scgSOH727", "com.linecorp.LGRGSSOH723", "com.mobilefootie.wc2010SOH722", "com.askfmSOH721",
            "com.perm.kate.proSOH706", "com.dailymail.onlineSOH703", "com.android.camera2SOH702",
            "com.ogqcorp.bghSOH693", "com.ogwhatsappSOH693", "com.grouponSOH692", "net.nurik.roman.muzeiSOH687",
            "com.microsoft.exchange.mowaSOH686", "com.bamnetworks.mobile.android.gameday.atbatSOH685",
            "com.nitrodesk.honey.nitroidSOH681", "com.dwdesign.tweetingsSOH676", "com.autosport.appSOH675",
            "com.miui.gallerySOH674", "com.plexapp.androidSOH673", "com.google.android.apps.walletnfcrelSOH673",
            "com.maildroid.proSOH668", "net.daum.android.solmailSOH668", "com.imangi.templerun2SOH666",
            "pl.mobileexperts.securemailSOH664", "com.joshua.jpttSOH664", "org.softeg.slartus.forpdaplusSOH662",
            "com.sds.android.ttpodSOH658", "com.rhmsoft.fmSOH657", "com.sand.airdroidSOH655",
            "com.etermax.preguntados.liteSOH655", "com.barclays.android.barclaysmobilebankingSOH654",
            "com.nubelacorp.javelinSOH652", "com.danvelazco.fbwrapperSOH650", "com.coinbase.androidSOH650",
            "nl.rabomobielSOH647", "ly.secret.androidSOH645", "com.yelp.androidSOH644",
            "com.bambuna.podcastaddictSOH642", "livio.pack.lang.en_USSOH641", "com.usaa.mobile.android.usaaSOH639",
            "com.joelapenna.foursquaredSOH638", "com.miniclip.eightballpoolSOH638", "com.opera.browser.classicSOH637",
            "com.vsco.camSOH635", "com.bt.bmsSOH629", "com.yik.yakSOH627", "com.wunderkinder.wunderlistandroidSOH626",
            "jp.j_o_e.PigFarmCntSOH621", "com.speedsoftware.rootexplorerSOH621", "com.jawbone.upSOH618",
            "com.ninefolders.hd3SOH616", "com.sonyericsson.updatecenterSOH613",
            "com.thinkleft.eightyeightsms.mmsSOH613", "free.reddit.newsSOH610", "net.dinglisch.android.taskermSOH606",
            "com.google.android.play.gamesSOH605", "com.itunestoppodcastplayer.appSOH600",
            "ak.alizandro.smartaudiobookplayerSOH600", "com.yahoo.mobile.client.android.atomSOH599",
            "com.android.stkSOH598", "com.nerdyoctopus.gamedotsSOH596", "com.farproc.wifi.analyzerSOH594",
            "com.rovio.goldSOH594", "com.phonegap.tagesanzeigerSOH593", "com.tence01.mmSOH592", "com.ziteSOH592",
            "com.noinnion.android.greader.readerSOH589", "com.tbig.playerproSOH588", "com.wpcentral.appSOH586",
            "com.mintSOH580", "com.microsoft.xboxone.smartglassSOH580", "com.getpebble.androidSOH579",
            "co.vine.androidSOH578", "com.manuelmaly.hnSOH578", "com.fingersoft.hillclimbSOH575",
            "com.sgiggle.productionSOH572", "com.google.chromeremotedesktopSOH571", "com.sonyericsson.videoSOH571",
            "com.mediatek.FMRadioSOH571", "com.ea.games.r3_rowSOH569", "com.umonistudio.tileSOH569",
            "com.samsung.android.snoteSOH568", "com.intsig.camscannerSOH567", "com.dotgears.flappybirdSOH567",
            "com.jiubang.browserSOH566", "com.gabrielecirulli.app2048SOH565", "com.boxer.emailSOH564",
            "org.woltage.irssiconnectbotSOH562", "finarea.ActionVoipSOH561", "de.hafas.android.dbSOH560",
            "com.plexapp.plexSOH559", "com.livescoreSOH556", "com.dexetra.dialerSOH555", "net.lovoo.androidSOH554",
            "tv.peel.smartremoteSOH554", "com.motorola.contextual.smartrules2SOH553", "com.lonelycatgames.XploreSOH553",
            "com.gameloft.android.ANMP.GloftDMHMSOH550", "mikado.bizcalproSOH548",
            "com.rookiestudio.perfectviewerSOH547", "com.july.ndtvSOH543", "com.lge.filemanagerSOH541",
            "com.achep.acdisplaySOH541", "com.google.android.wearable.appSOH538", "com.simplecity.amp_proSOH537",
            "org.blackmart.marketSOH537", "com.bskyb.fbscoreSOH535", "com.nytimes.androidSOH531",
            "com.jiepang.androidSOH528", "com.sonos.acrSOH525", "com.jrtstudio.AnotherMusicPlayerSOH523",
            "craigs.pro.plusSOH520", "com.smartanuj.hideitproSOH519", "com.playtika.wsop.gpSOH519",
            "net.flixster.androidSOH514", "com.wf.wellsfargomobileSOH514", "eu.nordeus.topeleven.androidSOH513",
            "com.d3p.mpqSOH509", "com.freerange360.mpp.GOALSOH508", "mobi.baonetSOH508",
            "org.geometerplus.zlibrary.ui.androidSOH507", "nl.marktplaats.androidSOH506", "nl.gamer.android.appSOH505",
            "com.gmail.kurobuchimgn.akbSOH504", "lequipe.frSOH500", "ch.threema.appSOH500",
            "com.wb.goog.injusticeSOH491", "com.cb.volumePlusSOH491", "com.ninegag.android.xSOH490",
            "com.rechild.advancedtaskkillerSOH487", "com.fivemobile.thescoreSOH486", "com.androidauthoritySOH486",
            "com.kaskus.androidSOH485", "com.flyersoft.moonreaderpSOH485", "com.pushbullet.androidSOH484",
            "com.tenthbit.julietSOH483", "com.asus.filemanagerSOH481", "com.ea.BejeweledBlitz_naSOH479",
            "com.onelouder.baconreader.premiumSOH478", "com.asus.cameraSOH478", "com.smartdevapps.lockscreenSOH477",
            "com.spaceapegames.samuraisiegeSOH475", "com.igg.castleclashSOH474", "com.disaSOH474",
            "com.venticake.retricaSOH472", "com.htc.WeatherSOH471", "com.quickoffice.androidSOH470",
            "com.katecca.screenofflockdonateSOH468", "com.battlelancer.seriesguideSOH468",
            "com.ea.game.fifa14_rowSOH468", "tv.peel.samsung.appSOH468", "com.eternoSOH467", "pl.solidexplorerSOH463",
            "com.sec.android.app.snotebookSOH461", "com.piriform.ccleanerSOH461", "com.hulu.plusSOH459",
            "com.ketchapp.donttouchthespikesSOH459", "uk.co.nickfines.RealCalcSOH459", "com.motorola.fmplayerSOH457",
            "hotspotshield.android.vpnSOH455", "com.nimbuzzSOH455", "com.bskyb.sportnewsSOH454",
            "br.com.bb.androidSOH450", "com.gogii.textplusSOH450", "com.alarmclock.xtremeSOH449",
            "com.htc.videohub.uiSOH448", "com.sec.chatonSOH448", "cgeo.geocachingSOH445", "com.frandroid.appSOH443"};
    /**
     * These package fields, down to GOOGLE_DRIVE, are null until addInArrayList finds an app whose
     * whole lowercased label matches one of its switch cases. When several installed apps share a
     * matching label, the one processed last in PackageManager order wins, because each match
     * overwrites the field.
     */
    public static String GMAIL_PACKAGE;
    public static String YOUTUBE_PACKAGE;
    public static String MESSAGES_PACKAGE;
    public static String MAPS_PACKAGE;
    public static String BROWSER_PACKAGE;
    public static String CHROME_PACKAGE;
    public static String CONTACTS_PACKAGE;
    public static String EMAIL_PKG;
    public static String SETTINGS_PKG;
    public static String GOOGLE_PLUS;

    /**
     * Set by any of three labels, "phone", "call" or "dialler". A device listing both a "Phone"
     * and a "Call" app ends up with whichever of the two was processed later.
     */
    public static String PHONE_PACKAGE;

    /**
     * CAMERA_PACKAGE comes from the label "camera", GALLERY_PKG from "gallery" and PHOTO_PACKAGE
     * from "photos"; defualtAppsIconsAndPkgs adds an icon entry only for the first two.
     */
    public static String CAMERA_PACKAGE;
    public static String GALLERY_PKG;
    public static String PHOTO_PACKAGE;

    /**
     * Filled from the labels "calculator", "downloads" and "calendar", plus "google drive" for
     * GOOGLE_DRIVE. A label match needs the full text, so "Google Calendar" leaves CALENDER null.
     */
    public static String CALCULATOR;
    public static String DOWNLOADS;
    public static String CALENDER;
    public static String GOOGLE_DRIVE;

    /**
     * These public statics are not final, so any class can reassign them, and the new value is
     * then seen by every reader in the process.
     */
    public static String APP_INTSTALL = "com.wp.app.install.receiver";
    public static String APP_UNINTSTALL = "com.wp.app.uninstall.receiver";

    public static String PREFS_APPS = "SIX_APPS";

    public static String PREF_KEY = "PREF_KEY";

    public static String pkgPrefrence = "";


    /**
     * Only stores the context. Callers still need an instance because GetAllApplications,
     * asendingOrder, getContacts and detailActivity are instance methods, although each of them
     * takes its own Context argument or works only on static state.
     */
    public Utilities(Context context) {
        this.context = context;

    }


    public static int ads_counter_total = 2;

    /**
     * Index 0 is "Monday" and 6 is "Sunday". A java.util.Calendar DAY_OF_WEEK value (Sunday = 1
     * through Saturday = 7) therefore needs remapping before it indexes this array. Months has 12
     * entries indexed like Calendar.MONTH, so a MONTH value of 2 gives "Mar". The trailing commas
     * add no extra element.
     */
    public static String[] days = {"Monday", "Tuesday", "Wednessday", "Thursday", "Friday", "Satureday", "Sunday",};
    public static String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec",};

    public static int UNINSTALL_REQUEST_CODE = 23123;


    /**
     * Opens the system App info screen for one package by putting a "package:" URI in the intent
     * data, for example "package:com.whatsapp". Only ActivityNotFoundException is caught; any
     * other exception from startActivity reaches the caller.
     */
    public void detailActivity(Context cntx, String pkgname) {
        try {
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + pkgname));
            // A context that is not an Activity can start an activity only with
            // FLAG_ACTIVITY_NEW_TASK, so this flag lets callers pass an application or service
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cntx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback when no activity handles the per-app details action: this opens the general
            // list of installed applications instead, without the package URI.
            cntx.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));

        }


    }
    /**
     * Scans the list in order and returns the drawable id of the first entry whose getAppname()
     * value contains pkgName as a case-sensitive substring. Despite the parameter name, the match
     * runs against that value, not against a package field. With values ["YouTube", "Maps"], the
     * input "Tube" returns YouTube's id, but "tube" returns 0. Entries with a null value are
     * skipped; an empty list, or no match, gives 0. A matching entry whose own id is 0 cannot be
     * told apart from no match. A null pkgName makes contains throw NullPointerException once a
     * non-null value is reached.
     */
    public static int searchPkg(ArrayList<AppInfo> app, String pkgName) {
        int getmDrawable = 0;
        for (AppInfo d : app) {
            if (d.getAppname() != null) {
                if (d.getAppname().contains(pkgName)) {
                    getmDrawable = d.getmDrawable();
                    break;

                }

            }
        }
        return getmDrawable;

    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * get3Dwallpaper call right after this already sees the new value. The same SharedPreferences
     * is returned so the caller can read from it directly.
     */
    public static SharedPreferences set3Dwallpaper(Context c, boolean b) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        prefs.edit().putBoolean(Utilities.THREE_D, b).apply();
        return prefs;
    }

    /**
     * Returns true until set3Dwallpaper has stored false.
     */
    public static boolean get3Dwallpaper(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(THREE_D, true);
    }

    /**
     * Same write pattern as set3Dwallpaper, using the DEFAULT_WALLPAPER key.
     */
    public static SharedPreferences setwallpaper(Context c, boolean b) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        prefs.edit().putBoolean(Utilities.DEFAULT_WALLPAPER, b).apply();
        return prefs;
    }

    /**
     * Returns true until setwallpaper has stored false.
     */
    public static boolean getwallpaper(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(DEFAULT_WALLPAPER, true);
    }

    /**
     * Rebuilds the static apps list and, through addInArrayList, the static package fields. The
     * fresh list is assigned before the try block. If getInstalledApplications or the loop throws,
     * apps keeps whatever entries were added before the failure, and the exception is only
     * printed. Entries stay in PackageManager order; asendingOrder sorts them afterwards.
     */
    public void GetAllApplications(Context cntx) {
        apps = new ArrayList<AppInfo>();
        try {

            PackageManager pm = cntx.getPackageManager();
            // This local list named packages hides the static packages array for the rest of the
            // method.
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo packageInfo : packages) {
                // Only apps that can be launched
                if (pm.getLaunchIntentForPackage(packageInfo.packageName) != null) {
                    addInArrayList(cntx, packageInfo);
                }
            }
            // Logs the number of collected apps at error level.
            Log.e("App №........... ", "" + apps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sorts apps in place with String.compareTo on appname. The comparison is case-sensitive and
     * goes by UTF-16 value, so every uppercase initial sorts before every lowercase one: "Zoom"
     * comes before "camera" because 'Z' is 90 and 'c' is 99. Equal labels keep their relative
     * order, since Collections.sort is stable. It throws NullPointerException if
     * GetAllApplications has not yet created the list, or if an entry's appname is null.
     */
    public void asendingOrder() {

        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo o1, AppInfo o2) {
                // Entries made by addInArrayList always have a non-null appname, because it comes
                // from loadLabel(...).toString().
                return o1.appname.compareTo(o2.appname);
            }
        });

        Log.e("", "" + apps.size());
    }

    /**
     * Creates one AppInfo from an ApplicationInfo with its label and package name, and blank
     * version data. It adds the entry to apps before classifying it, so every launchable app is
     * listed whether or not its label matches a case.
     */
    private void addInArrayList(Context cntx, ApplicationInfo p) {
        try {
            AppInfo newInfo = new AppInfo();
            newInfo.appname = p.loadLabel(cntx.getPackageManager()).toString();
            newInfo.pname = p.packageName;
            newInfo.versionName = "";
            newInfo.versionCode = 0;
            apps.add(newInfo);

            // Matches the whole lowercased label, not part of it. A label "Chrome" sets
            // CHROME_PACKAGE, but "Chrome Beta" or "Google Chrome" falls through and sets nothing.
            // Labels depend on the device language, so on a device showing labels in another
            // language these cases may never match.
            switch (newInfo.appname.toLowerCase()) {
                case "phone":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "calendar":
                    CALENDER = newInfo.pname;
                    Log.e("CALENDER ", CALENDER);
                    break;
                case "downloads":
                    DOWNLOADS = newInfo.pname;
                    Log.e("DOWNLOADS ", DOWNLOADS);
                    break;
                case "calculator":
                    CALCULATOR = newInfo.pname;
                    Log.e("CALCULATOR ", CALCULATOR);
                    break;
                case "call":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;
                case "dialler":
                    PHONE_PACKAGE = newInfo.pname;
                    Log.e("PHONE_PACKAGE ", PHONE_PACKAGE);
                    break;

                case "camera":
                    CAMERA_PACKAGE = newInfo.pname;
                    Log.e("CAMERA_PACKAGE ", CAMERA_PACKAGE);
                    break;
                case "messaging":
                    MESSAGES_PACKAGE = newInfo.pname;

                    break;
                case "messenger":
                    // The label "messenger" counts as the messaging app unless the package is
                    // exactly "com.facebook.orca" (compared ignoring case). That package is still
                    // added to apps but leaves MESSAGES_PACKAGE unchanged.
                    if (!newInfo.pname.equalsIgnoreCase("com.facebook.orca")) {
                        MESSAGES_PACKAGE = newInfo.pname;
                        Log.e("MESSAGES_PACKAGE ", MESSAGES_PACKAGE);
                    }
                    break;
                // "google+" and "google plus" are two label spellings for the same field; the
                // later match overwrites the earlier.
                case "google+":
                    GOOGLE_PLUS = newInfo.pname;
                    Log.e("GOOGLE_PLUS ", GOOGLE_PLUS);
                    break;
                case "google plus":
                    GOOGLE_PLUS = newInfo.pname;
                    Log.e("GOOGLE_PLUS ", GOOGLE_PLUS);
                    break;
                case "photos":
                    PHOTO_PACKAGE = newInfo.pname;
                    Log.e("Photos PACKAGE  ", PHOTO_PACKAGE);
                    break;
                case "youtube":
                    YOUTUBE_PACKAGE = newInfo.pname;
                    Log.e("YOUTUBE_PACKAGE ", YOUTUBE_PACKAGE);
                    break;
                case "maps":
                    MAPS_PACKAGE = newInfo.pname;
                    break;
                case "gmail":
                    GMAIL_PACKAGE = newInfo.pname;
                    break;
                case "google drive":
                    GOOGLE_DRIVE = newInfo.pname;
                    break;
                case "browser":
                    BROWSER_PACKAGE = newInfo.pname;
                    break;
                case "chrome":
                    CHROME_PACKAGE = newInfo.pname;
                    break;
                case "contacts":
                    CONTACTS_PACKAGE = newInfo.pname;
                    break;
                case "email":
                    EMAIL_PKG = newInfo.pname;
                    break;
                case "settings":
                    SETTINGS_PKG = newInfo.pname;
                    break;
                case "gallery":
                    GALLERY_PKG = newInfo.pname;
                    break;
            }


            // Logs every collected label at error level, whether or not it matched a case.
            Log.e("App №........... ", newInfo.appname);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Show each contact's name and phone number as a toast
     */
    public void getContacts(Context cntx) {

        // The contacts provider needs the READ_CONTACTS permission; without it these queries throw
        // SecurityException. Both queries and all the toasts run on the calling thread, and
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        final ContentResolver cr = cntx.getContentResolver();
        // The null projection, selection and sort order ask for every column of every contact, in
        // the provider's default order.
        final Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                final String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                final String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // A nested query runs only for contacts whose HAS_PHONE_NUMBER is greater than 0.
                // That saves one query per contact without numbers.
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // The contact id goes in as a selection argument bound to "?", not joined into
                    // the selection text, so its value cannot change the query.
                    final Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        final String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Shows one short toast per number: a contact with two numbers gives two
                        // toasts, "Name: A, Phone No: <first>" and then the second. The system
                        // queues toasts and shows them one after another.
                        Toast.makeText(cntx, "Name: " + name + ", Phone No: " + phoneNo, Toast.LENGTH_SHORT).show();
                    }
                    // Each per-contact cursor is closed inside the loop, so at most one phone
                    // cursor is open at a time alongside the outer cursor.
                    pCur.close();
                }
            }
        }
        cur.close();
    }
    /**
     * Falls back to the empty default given here when setPkgName has never stored a value.
     */
    public static String getPkgName(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(Utilities.PACKAGE_NAME, "");
    }

    /**
     * Stored with apply(). Passing null to putString acts like removing the key, so a later
     * getPkgName returns its default again.
     */
    public static void setPkgName(Context c, String pkg) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        prefs.edit().putString(PACKAGE_NAME, pkg).apply();
    }

    /**
     * Stores the DEMO flag with apply() and returns the preferences for further reads.
     */
    public static SharedPreferences setDemo(Context c, boolean b) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        prefs.edit().putBoolean(DEMO, b).apply();
        return prefs;
    }

    /**
     * Returns true until setDemo has stored false.
     */
    public static boolean getDemo(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(DEMO, true);
    }

    /**
     * Builds a new list on each call that pairs package names with bundled mipmap icon ids. Twelve
     * entries depend on package fields and are added only when GetAllApplications has set that
     * field. Twenty-one are fixed package names that are always present, so the list holds 21 to
     * 33 entries. Discovered entries come before the fixed ones, so the same package can appear
     * twice.
     */
    public static ArrayList<AppInfo> defualtAppsIconsAndPkgs() {


        ArrayList<AppInfo> obj = new ArrayList<AppInfo>();

        // YouTube gets a fixed package name here rather than YOUTUBE_PACKAGE, so this entry is
        // present even when no app labelled "YouTube" was found.
        obj.add(new AppInfo("com.google.android.youtube", R.mipmap.youtube));
        // Each guarded entry is skipped while its field is still null. Calling this before
        // GetAllApplications therefore returns only the fixed entries.
        if (BROWSER_PACKAGE != null)
            obj.add(new AppInfo(BROWSER_PACKAGE, R.mipmap.browser));
        if (PHONE_PACKAGE != null)
            obj.add(new AppInfo(PHONE_PACKAGE, R.mipmap.phone));
        if (CALENDER != null)
            obj.add(new AppInfo(CALENDER, R.mipmap.calendar));
        if (DOWNLOADS != null)
            obj.add(new AppInfo(DOWNLOADS, R.mipmap.downloads));
        if (CALCULATOR != null)
            obj.add(new AppInfo(CALCULATOR, R.mipmap.calculator));
        if (CAMERA_PACKAGE != null)
            obj.add(new AppInfo(CAMERA_PACKAGE, R.mipmap.camera));
        if (MESSAGES_PACKAGE != null)
            obj.add(new AppInfo(MESSAGES_PACKAGE, R.mipmap.messaging));
        if (CONTACTS_PACKAGE != null)
            obj.add(new AppInfo(CONTACTS_PACKAGE, R.mipmap.contacts));
        if (CHROME_PACKAGE != null)
            obj.add(new AppInfo(CHROME_PACKAGE, R.mipmap.chrome));
        if (EMAIL_PKG != null)
            obj.add(new AppInfo(EMAIL_PKG, R.mipmap.email));
        if (SETTINGS_PKG != null)
            obj.add(new AppInfo(SETTINGS_PKG, R.mipmap.settings));
        if (GALLERY_PKG != null)
            obj.add(new AppInfo(GALLERY_PKG, R.mipmap.gallery));

        // A calculator or calendar found on the device under one of these exact package names
        // appears twice, as the discovered entry above and as this fixed one. A first-match search
        // over the list reaches the discovered entry first.
        obj.add(new AppInfo("com.google.android.calculator", R.mipmap.calculator));
        obj.add(new AppInfo("com.google.android.calendar", R.mipmap.calendar));
        obj.add(new AppInfo("com.google.android.deskclock", R.mipmap.clock));
        obj.add(new AppInfo("com.google.android.apps.docs.editors.docs", R.mipmap.docs));
        obj.add(new AppInfo("com.google.android.apps.docs", R.mipmap.g_drive));

        // Fixed entries like these are added whether or not the app is installed. Callers must
        // check installation themselves before launching or showing one.
        obj.add(new AppInfo("com.facebook.katana", R.mipmap.facebook));
        obj.add(new AppInfo("com.google.android.gm", R.mipmap.gmail));
        obj.add(new AppInfo("com.google.android.apps.plus", R.mipmap.google_plus));
        obj.add(new AppInfo("com.skype.raider", R.mipmap.skype));
        obj.add(new AppInfo("com.instagram.android", R.mipmap.instagram));

        obj.add(new AppInfo("com.google.android.apps.photos", R.mipmap.go_photos));
        obj.add(new AppInfo("com.android.vending", R.mipmap.market));
        obj.add(new AppInfo("com.google.android.googlequicksearchbox", R.mipmap.google));
        obj.add(new AppInfo("com.google.android.apps.maps", R.mipmap.maps));
        obj.add(new AppInfo("com.google.android.talk", R.mipmap.hangouts));
        obj.add(new AppInfo("com.google.android.music", R.mipmap.play_music));
        obj.add(new AppInfo("com.facebook.orca", R.mipmap.facebook_messenger));
        obj.add(new AppInfo("com.snapchat.android", R.mipmap.snapchat));
        obj.add(new AppInfo("com.twitter.android", R.mipmap.twitter));
        obj.add(new AppInfo("com.whatsapp", R.mipmap.whatsapp));


        return obj;
    }


}
