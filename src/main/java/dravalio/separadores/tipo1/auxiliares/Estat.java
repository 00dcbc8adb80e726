/*
 * Mean and variance; both stay 0 when nothing was accumulated.
 */
package dravalio.separadores.tipo1.auxiliares;

public class Estat {
	public float media=0;
	public float variancia=0;
}
