/*
 * Builds the group and step structure for a service from label keys in a resource bundle and marks
 * the current group and step from a position string such as "2" or "2.3". The constructor does all
 * the work: it parses the position, loops over groups and, within each, over steps until a key is
 * absent, then falls back to the first step when steps exist but none matched. The renderer then
 * reads the groups, the agrupado flag and the current indices.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Classe animadora Sequencia
 */
public class Sequencia {

    /**
     * Public and live; getGrupos returns this same list.
     */
    public List<Grupo> grupos = new ArrayList<Grupo>();

    /**
     * Group number counted from 1; 0 until a position is parsed.
     */
    private int grupoAtual = 0;

    /**
     * Step number within the current group; stays 0 when the position has no step part.
     */
    private int passoAtual = 0;

    /**
     * Becomes true once any group has at least one step read from the bundle.
     */
    private boolean agrupado = false;

    public Sequencia() {
    }

    /**
     * @param servico
     * @param sPasso
     * @param bdl
     */
    public Sequencia(final String servico, final String sPasso,
          final ResourceBundle bdl) {
       ILogManager logger = BradescoCommonServiceFactory.getLogManager();
       // A dot after the first character splits the position: "2.3" gives group 2 and step 3,
       // while "2" leaves the step at 0. A non-numeric part makes parseInt throw
       // NumberFormatException out of the constructor.
       if (sPasso.indexOf(".") > 0) {
          final String[] strPassoAtual = sPasso.split("\\.");
          this.grupoAtual = Integer.parseInt(strPassoAtual[0]);
          this.passoAtual = Integer.parseInt(strPassoAtual[1]);
       } else {
          this.grupoAtual = Integer.parseInt(sPasso);
       }
       Grupo grupo = null;
       Passo passo = null;
       int numeroGrupo = 1;
       boolean contemPassoAtual = false;
       // Le grupos e passos do bundle ate a primeira chave ausente
       try {
          while (true) {
             String key = null;
             String textoGrupo = null;
             // Group label key: for example, servico "conta" and group 2 give "conta.2.texto".
             // ResourceBundle.getString throws MissingResourceException for an absent key, and the
             // outer catch ends the group loop.
             key = servico.concat(".").concat(Integer.valueOf(numeroGrupo).toString())
                   .concat(".texto");
             textoGrupo = bdl.getString(key);
             if (textoGrupo == null) {
                break;
             } else {
                grupo = new Grupo(textoGrupo, numeroGrupo, (numeroGrupo == this.grupoAtual));
                int numeroPasso = 1;
                try {
                   while (true) {
                      String key2 = null;
                      String textoPasso = null;
                      // Step label key, such as "conta.2.1.texto"; the first absent step number
                      // ends only this group's steps, not the group loop.
                      key2 = servico.concat(new StringBuilder(".").append(numeroGrupo).toString())
                            .concat(new StringBuilder(".").append(numeroPasso).toString()).concat(
                                  ".texto");
                      textoPasso = bdl.getString(key2);
                      if (textoPasso == null) {
                         break;
                      } else {
                         final boolean isPassoAtual = numeroGrupo == this.grupoAtual
                               && numeroPasso == this.passoAtual;
                         passo = new Passo(textoPasso, numeroPasso, isPassoAtual);
                         grupo.addPasso(passo);
                         setAgrupado(true);
                         if (passo.isAtual()) {
                            contemPassoAtual = true;
                            setPassoAtual(numeroPasso);
                         }
                         numeroPasso++;
                      }
                   }
                } catch (final MissingResourceException e) {
                   logger.debug(Sequencia.class, e.getLocalizedMessage());
                }
                // The group is added whether or not any of its steps were found.
                addGrupo(grupo);
             }
             numeroGrupo++;
          }
       } catch (final MissingResourceException e) {
          logger.debug(Sequencia.class, e.getLocalizedMessage());
       }
       // When steps exist but none matched the request, the first group and its first step become
       // current and both indices reset to 1. For example, position "2.9" with three steps in
       // group 2 takes this path.
       if (!contemPassoAtual && this.grupos.size() > 0 && this.agrupado) {
          this.passoAtual = 1;
          this.grupoAtual = 1;
          this.grupos.get(0).setAtual(true);
          this.grupos.get(0).getPassos().get(0).setAtual(true);
       }
    }

    /**
     * @return grupos
     */
    public List<Grupo> getGrupos() {
       return grupos;
    }

    /**
     * @param newValues
     */
    public void setGrupos(final List<Grupo> newValues) {
       this.grupos = newValues;
    }

    /**
     * @return grupoAtual
     */
    public int getGrupoAtual() {
       return grupoAtual;
    }

    /**
     * @param newValue
     */
    public void setGrupoAtual(final int newValue) {
       this.grupoAtual = newValue;
    }

    /**
     * @return passoAtual
     */
    public int getPassoAtual() {
       return passoAtual;
    }

    /**
     * @param newValue
     */
    public void setPassoAtual(final int newValue) {
       this.passoAtual = newValue;
    }

    /**
     * @return List<Grupo>
     */
    public List<Grupo> getGruposProcessamento() {
       // Returns a window of two groups. With more than two groups and a current group above 1,
       // the window starts one before the current group: current 3 gives index 1, so groups 2 and
       // 3. Otherwise the window is groups 1 and 2. Fewer than two groups, or a current group past
       // the end, makes get throw IndexOutOfBoundsException.
       int index = 0;
       if (this.grupos.size() > 2) {
          if (this.getGrupoAtual() > 1) {
             index = this.getGrupoAtual() - 2;
          }
       }
       final List<Grupo> retorno = new ArrayList<Grupo>();
       retorno.add(this.grupos.get(index));
       retorno.add(this.grupos.get(index + 1));
       return retorno;
    }

    /**
     * @return agrupado
     */
    public boolean isAgrupado() {
       return agrupado;
    }

    /**
     * @param newValue
     */
    public void setAgrupado(final boolean newValue) {
       this.agrupado = newValue;
    }

    /**
     * @param newValue
     */
    public void addGrupo(final Grupo newValue) {
       // Recreates the list if setGrupos was given null.
       if (this.grupos == null) {
          this.grupos = new ArrayList<Grupo>();
       }
       this.grupos.add(newValue);
    }
}
