/*
 * Moves a date to the nearest business day in a chosen direction, skipping Saturdays, Sundays and
 * national or São Paulo holidays found through the holiday service. obterDataUtil runs a loop over
 * a candidate date. Each pass fetches that date's holidays, drops international ones with
 * removerFeriadoInternacional, and either shifts the date or accepts it.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.util;

import br.com.elnoza.web.custodia.service.business.movimentacao.MovimentacaoFactory;
import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DiaUtil {
    
    /**
     * idLocal values read from Feriado: 1 and 3 push the date on, while 2 is filtered out before
     * the check.
     */
    public static final int FERIADO_NACIONAL = 1;
    public static final int FERIADO_INTERNACIONAL = 2;
    public static final int FERIADO_SAO_PAULO = 3;

    public static final int DIA_ANTERIOR = -1;
    public static final int DIA_POSTERIOR = 1;

    private DiaUtil() {
        super();
    }

    /**
     * Returns the input date itself only if it already passes. diaAnteriorPosterior is meant to be
     * DIA_ANTERIOR or DIA_POSTERIOR. Every shift is followed by a fresh holiday check, so a Friday
     * holiday reached backwards from a Sunday is skipped as well. A date that still has any
     * holiday entry after filtering is never returned.
     */
    public static Date obterDataUtil(Date data, int diaAnteriorPosterior) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        boolean dataRecalculada = false;

        do {
            List<Feriado> listaFeriado = MovimentacaoFactory.getFeriadoService().obterDataFeriado(cal.getTime());
            listaFeriado = removerFeriadoInternacional(listaFeriado);

            if (!listaFeriado.isEmpty()) {
                for (Feriado feriadoInicio : listaFeriado) {
                    if ((feriadoInicio.getIdLocal() == FERIADO_NACIONAL) || (feriadoInicio.getIdLocal() == FERIADO_SAO_PAULO)) {
                        cal.add(Calendar.DATE, diaAnteriorPosterior);
                        break;
                    }
                }
            } else {
                if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    if (diaAnteriorPosterior == DIA_ANTERIOR) {
                        // Sunday going backwards adds -2 and lands on Friday instead of Saturday,
                        // and Saturday going forwards adds +2 to reach Monday.
                        cal.add(Calendar.DATE, (diaAnteriorPosterior - 1));
                    } else {
                        cal.add(Calendar.DATE, diaAnteriorPosterior);
                    }
                } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    if (diaAnteriorPosterior == DIA_POSTERIOR) {
                        cal.add(Calendar.DATE, (diaAnteriorPosterior + 1));
                    } else {
                        cal.add(Calendar.DATE, diaAnteriorPosterior);
                    }
                } else {
                    dataRecalculada = true;
                }

            }
        } while (!dataRecalculada);
        return cal.getTime();
    }

    private static List<Feriado> removerFeriadoInternacional(List<Feriado> listaFeriado) {
        List<Feriado> rListInternacional = new ArrayList<Feriado>();

        for (Feriado feriado : listaFeriado) {
            if (feriado.getIdLocal() != FERIADO_INTERNACIONAL) {
                rListInternacional.add(feriado);
            }
        }

        return rListInternacional;
    }

}
