package unnamed;

/**
 * What the AI photographer's avatar shows: waiting, aiming, ready to shoot, and the shot itself
 * (CollectFlow plays photog_idle, photog_aiming, photog_ready and photog_shoot for them, the shot
 * once, the others looping).
 */
public enum ShootState {
    Idle,
    Aiming,
    Ready,
    Shoot
}
