/*
 * Shows a one-octave piano keyboard of eight white and five black keys in an AndEngine activity,
 * with a banner ad above the game view and a HUD switch for background music. Resources load first
 * (one texture atlas, the key sounds and the music), then onLoadScene builds parallel lists of
 * normal and pressed key sprites. onAreaTouched matches the touched sprite against the normal-key
 * lists by index, shows the pressed sprite at that index and plays the sound at that same index.
 * The switch flips mMusic, which starts the music from the beginning and mutes key sounds while it
 * is on. List order, sound array order and sound file numbering must therefore stay aligned.
 */
package com.game.joypiano;

import android.hardware.SensorManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class piano extends BaseGameActivity implements Scene.IOnSceneTouchListener,Scene.IOnAreaTouchListener{
	
	
	/**
	 * Logical camera size; RatioResolutionPolicy scales the view to fit the screen while keeping
	 * this 3:2 aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;
	
	private Camera mCamera;
	private Texture mBitmapTextureAtlas;
	
	private TextureRegion mHeaderTextureRegion;
	private TextureRegion mBlack1TextureRegion;
	private TextureRegion mWhite1TextureRegion;
	private TextureRegion mWhite2TextureRegion;
	private TextureRegion mBlack2TextureRegion;
	
	/**
	 * Parallel lists: index i in WhiteObjects is the same key as index i in White2Objects (its
	 * pressed image) and in sWhiteSounds; the black lists follow the same rule.
	 */
	private ArrayList<Sprite> WhiteObjects;
	private ArrayList<Sprite> BlackObjects;
	private ArrayList<Sprite> White2Objects;
	private ArrayList<Sprite> Black2Objects;
	
	/**
	 * Static arrays, sized in onLoadResources before loadSounds fills them by index.
	 */
	private static Sound[] sBlackSounds ;
	private static Sound[] sWhiteSounds ;
	
	private Music backgroundMusic;
	
	AdView adView;
	  
	private HUD hud;
	private PhysicsWorld mPhysicsWorld;
	
	private Scene mScene;
	/**
	 * Index of the key last sounded in each colour; 100 is above any key index (the highest is 7),
	 * so it means "none", which lets the next touch on any key sound.
	 */
	private int iblack = 100;
	private int iwhite = 100;
	@Override
	protected void onSetContentView() {
		RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID"); 
		  adView.loadAd(new AdRequest());

		   
		// Built here because this override replaces the default content view; it uses mEngine as
		// its renderer, so the engine must already exist.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// Starts as a copy of the surface view parameters, then becomes full width and
		// wrap-content height, pinned to the top so the banner overlays the top of the game view.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
		
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);
		
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}
	private AnimatedSprite mSwitch;
	private TiledTextureRegion mSwitchTextureRegion;
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsSound(true).setNeedsMusic(true);
		// Touch events run on the update thread, the same thread as the TimerHandler callbacks
		// that reset iblack and iwhite.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		final Engine engine = new Engine(engineOptions);
		try {
			// Installs the multi-touch controller only when the device reports support; the
			// exception is swallowed, so the engine keeps its default touch controller.
			if(MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {}
		return engine;
	}

	
	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		// Regions are packed by fixed offsets: white1 at x 0, white2 at x 60, black1 at x 120,
		// black2 at x 160, header at y 300, switch at y 400. Each image must fit before the next
		// offset or regions overlap.
		this.mBitmapTextureAtlas = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mWhite1TextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "white1.png", 0, 0);
		this.mWhite2TextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "white2.png", 60 , 0);
		this.mBlack1TextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "black1.png", 120, 0);
		this.mBlack2TextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "black2.png", 160, 0);
		this.mHeaderTextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "header.png", 0, 300);
		
		// Two columns by one row gives tiles 0 and 1, which the switch uses for its off and on
		// states.
		this.mSwitchTextureRegion = TextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this, "switch.png", 0, 400, 2, 1);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		
		// Sized before loadSounds runs, because it loops over these lengths; 8 and 5 match the key
		// counts built in addWhiteKeys and addBlackKeys.
		sWhiteSounds = new Sound[8];
		sBlackSounds = new Sound[5];
		loadSounds();
		MusicFactory.setAssetBasePath("sfx/");
		try {
			// With looping off, the track plays once. If loading throws, the exception is only
			// printed and backgroundMusic stays unset.
			this.backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "music.mp3");
			this.backgroundMusic.setLooping(false);
		}
		
		catch(IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public Scene onLoadScene() {
		WhiteObjects = new ArrayList<Sprite>();
		BlackObjects = new ArrayList<Sprite>();
		White2Objects = new ArrayList<Sprite>();
		Black2Objects = new ArrayList<Sprite>();
		// Two layers: white keys go on the first child, and black keys and the header go on the
		// last child, which is drawn later so black keys appear over white ones.
		this.mScene = new Scene(2);
		this.mScene.setBackground(new ColorBackground(0, 0, 0));
		this.mScene.setOnSceneTouchListener(this);
		
		// Registered as an update handler below; its non-null state is what onSceneTouchEvent
		// checks.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		
		addBlackKeys();
		addWhiteKeys();
		// Attached to the last layer after the black keys, so it draws over them where they
		// overlap.
		Sprite header = new Sprite(0,0 , mHeaderTextureRegion);
		mScene.getLastChild().attachChild(header);
		
		
		
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		

		this.mScene.setOnAreaTouchListener(this);
		
		
		
	
		createHUD();
		
		return this.mScene;
	}

	@Override
	public void onLoadComplete() {
	
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		// Move events are handled like down events, so sliding a finger onto a new key sounds that
		// key.
		if(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			
			
			// Example: a touch on black key 2 shows Black2Objects[2], plays sBlackSounds[2] when
			// music is off and sets iblack to 2. Further move events on that key see iblack == 2
			// and stay silent until the 0.8 s timer resets iblack to 100. Every non-matching index
			// has its pressed sprite hidden.
			for(int i =0; i< BlackObjects.size();i++)
			{
				if (pTouchArea.equals(BlackObjects.get(i))) {
					if(iblack != i)
					{
						Black2Objects.get(i).setVisible(true);
						if(mMusic == false)
						{
							sBlackSounds[i].play();
						}
						iblack = i;
						getEngine().registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() 
						{
						    public void onTimePassed(final TimerHandler pTimerHandler) 
						    {
						    iblack =100;
						    }
						}));
					}
					
				}
				else {
					Black2Objects.get(i).setVisible(false);

				}

			}

			// Same rule for white keys. Because each loop hides every pressed sprite it does not
			// match, touching a white key also clears any shown black pressed sprites, and the
			// reverse.
			for(int i =0; i< WhiteObjects.size();i++)
			{
				if (pTouchArea.equals(WhiteObjects.get(i))) {
					if(iwhite != i)
					{
						White2Objects.get(i).setVisible(true);
						if(mMusic == false)
						{
							sWhiteSounds[i].play();
						}
						iwhite = i;
						getEngine().registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() 
						{
						    public void onTimePassed(final TimerHandler pTimerHandler) 
						    {
						    	iwhite =100;
						    	
						    }
						}));
					}
					
				}
				else {
					White2Objects.get(i).setVisible(false);
				}
				
			}
			return true;
		}
		else if(pSceneTouchEvent.isActionUp())
		{
			// On release, every pressed sprite is hidden and both indexes are reset, so the next
			// touch on the same key sounds again.
			for(int i =0; i< White2Objects.size();i++)
			{
				White2Objects.get(i).setVisible(false);

			}
			for(int i =0; i< Black2Objects.size();i++)
			{
				Black2Objects.get(i).setVisible(false);
			}
			iwhite = 100;
			iblack = 100;
			
			return true;
		}
		else {
			// Other actions, such as cancel, are not consumed.
			return false;
		}
	}
	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Consumes only scene-level action-down events, and only once the physics world has been
		// created.
		if(this.mPhysicsWorld != null) {
			if(pSceneTouchEvent.isActionDown()) {
		
				return true;
			}
		}

		return false;
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Music resumes only when the switch is on; disableSound already paused it otherwise.
		if(this.mMusic) this.backgroundMusic.resume();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		if(this.mMusic) this.backgroundMusic.pause();

	}

	private void addWhiteKeys() {
		
		// White keys sit 60 px apart at y 47, so key 7 is at x 420. Each pressed copy shares its
		// key's position, starts hidden and is attached after it, so it draws on top when shown.
		for (int i = 0; i < 8; i++) {
			Sprite key = new Sprite(i*60,47, this.mWhite1TextureRegion);
			WhiteObjects.add(key);
			mScene.registerTouchArea(key);
			mScene.getFirstChild().attachChild(key);
	
			Sprite key2 = new Sprite(i*60,47, this.mWhite2TextureRegion);
			key2.setVisible(false);
			White2Objects.add(key2);
			mScene.registerTouchArea(key2);
			mScene.getFirstChild().attachChild(key2);
		}
		
	}

	private void addBlackKeys() {
		
		// Black keys are at 60 * n + 41 with n = 0, 1, 3, 4, 5, giving x 41, 101, 221, 281, 341.
		// Skipping n = 2 leaves the gap between groups. List indexes 0 to 4 map to black1.ogg to
		// black5.ogg.
		Sprite key1 = new Sprite(0 * 60 + 41,51, this.mBlack1TextureRegion);
		BlackObjects.add(key1);
		mScene.registerTouchArea(key1);
		mScene.getLastChild().attachChild(key1);
		
		Sprite key11 = new Sprite(0 * 60 + 41,51, this.mBlack2TextureRegion);
		key11.setVisible(false);
		Black2Objects.add(key11);
		mScene.registerTouchArea(key11);
		mScene.getLastChild().attachChild(key11);
	

		Sprite key2 = new Sprite(1 * 60 + 41,51, this.mBlack1TextureRegion);
		BlackObjects.add(key2);
		mScene.registerTouchArea(key2);
		mScene.getLastChild().attachChild(key2);
		
		
		Sprite key21 = new Sprite(1 * 60 + 41,51, this.mBlack2TextureRegion);
		key21.setVisible(false);
		Black2Objects.add(key21);
		mScene.registerTouchArea(key21);
		mScene.getLastChild().attachChild(key21);

		Sprite key3 = new Sprite(3 * 60 + 41,51, this.mBlack1TextureRegion);
		BlackObjects.add(key3);
		mScene.registerTouchArea(key3);
		mScene.getLastChild().attachChild(key3);
		
		
		Sprite key31 = new Sprite(3 * 60 + 41,51, this.mBlack2TextureRegion);
		key31.setVisible(false);
		Black2Objects.add(key31);
		mScene.registerTouchArea(key31);
		mScene.getLastChild().attachChild(key31);
		
		
		Sprite key4 = new Sprite(4 * 60 + 41,51, this.mBlack1TextureRegion);
		BlackObjects.add(key4);
		mScene.registerTouchArea(key4);
		mScene.getLastChild().attachChild(key4);
		
		
		Sprite key41 = new Sprite(4 * 60 + 41,51, this.mBlack2TextureRegion);
		key41.setVisible(false);
		Black2Objects.add(key41);
		mScene.registerTouchArea(key41);
		mScene.getLastChild().attachChild(key41);
		
		Sprite key5 = new Sprite(5 * 60 + 41,51, this.mBlack1TextureRegion);
		BlackObjects.add(key5);
		mScene.registerTouchArea(key5);
		mScene.getLastChild().attachChild(key5);
	
	
		Sprite key51 = new Sprite(5 * 60 + 41,51, this.mBlack2TextureRegion);
		key51.setVisible(false);
		Black2Objects.add(key51);
		mScene.registerTouchArea(key51);
		mScene.getLastChild().attachChild(key51);
	
		
		}
	
	private void loadSounds()
	{
		// A local SoundManager is created here rather than taking the engine's.
		SoundManager soundEngine = new SoundManager();

		SoundFactory.setAssetBasePath("sfx/");
		try {
			
			// Index i loads file number i + 1, so white1.ogg to white8.ogg come from sfx/. An
			// IOException ends both loops, leaving the remaining entries null.
			for(int i = 0, length=sWhiteSounds.length; i < length; i++){
				sWhiteSounds[i] = SoundFactory.createSoundFromAsset(soundEngine, this, "white" + (i+1) +".ogg");
			}
			for(int i = 0, length=sBlackSounds.length; i < length; i++){
				sBlackSounds[i] = SoundFactory.createSoundFromAsset(soundEngine, this, "black" + (i+1) +".ogg");
			}


		} catch (final IOException e) {
			Debug.e(e.toString());
		}

	}

	
	
	/**
	 * Ends the activity directly when the back button is pressed.
	 */
	public void onBackPressed() {
		finish();
	 }
	private void createHUD() {
		 
		this.hud = new HUD();
		 
		// Placed on the HUD at x 389, y 0, so it stays fixed over the camera view. It toggles only
		// on action up, so one tap flips the state once, and the toggle runs on the UI thread.
		mSwitch = new AnimatedSprite(389, 0, mSwitchTextureRegion)
		{                   
		        @Override
		        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		        {

		                if(pSceneTouchEvent.isActionUp())
		                {

		                	runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
			                        if(mMusic) disableSound();
			                        else enableSound();
								}
							});

		                }
		                return true;
		        };                  
		};	
		// Tile 0 is the off image, matching the initial mMusic value of false.
		mSwitch.setCurrentTileIndex(0);
		this.hud.attachChild(mSwitch);
		this.hud.registerTouchArea(mSwitch);
		this.mCamera.setHUD(this.hud);
	}
	/**
	 * When true, background music plays and onAreaTouched skips the key sounds.
	 */
	private boolean mMusic = false;
	private void enableSound() {
		mMusic = true;
		// Enabling always restarts the track from the beginning, while disabling only pauses it.
		backgroundMusic.seekTo(0);
		backgroundMusic.play();
		mSwitch.setCurrentTileIndex(1);

	}

	private void disableSound() {
		mMusic = false;
		backgroundMusic.pause();

		mSwitch.setCurrentTileIndex(0);
	}

}
