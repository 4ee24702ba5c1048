/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaCadFundoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultacadfundo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultaCadFundoResponse {
    protected ConsultaCadFundoResponse.Fundo fundo;
    public ConsultaCadFundoResponse.Fundo getFundo() {
        return fundo;
    }
    public void setFundo(ConsultaCadFundoResponse.Fundo value) {
        this.fundo = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Fundo {
        protected String dsLocal;
        public String getDsLocal() {
            return dsLocal;
        }
        public void setDsLocal(String value) {
            this.dsLocal = value;
        }
        protected String icSnLimiteAplicacaoGlobal;
        public String getIcSnLimiteAplicacaoGlobal() {
            return icSnLimiteAplicacaoGlobal;
        }
        public void setIcSnLimiteAplicacaoGlobal(String value) {
            this.icSnLimiteAplicacaoGlobal = value;
        }
        protected ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo listaBenchmarkFundo;
        public ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo getListaBenchmarkFundo() {
            return listaBenchmarkFundo;
        }
        public void setListaBenchmarkFundo(ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo value) {
            this.listaBenchmarkFundo = value;
        }
        protected ConsultaCadFundoResponse.Fundo.ListaParametrosFundo listaParametrosFundo;
        public ConsultaCadFundoResponse.Fundo.ListaParametrosFundo getListaParametrosFundo() {
            return listaParametrosFundo;
        }
        public void setListaParametrosFundo(ConsultaCadFundoResponse.Fundo.ListaParametrosFundo value) {
            this.listaParametrosFundo = value;
        }
        protected ConsultaCadFundoResponse.Fundo.ListaParametrosIR listaParametrosIR;
        public ConsultaCadFundoResponse.Fundo.ListaParametrosIR getListaParametrosIR() {
            return listaParametrosIR;
        }
        public void setListaParametrosIR(ConsultaCadFundoResponse.Fundo.ListaParametrosIR value) {
            this.listaParametrosIR = value;
        }
        protected ConsultaCadFundoResponse.Fundo.ListaParametrosLimites listaParametrosLimites;
        public ConsultaCadFundoResponse.Fundo.ListaParametrosLimites getListaParametrosLimites() {
            return listaParametrosLimites;
        }
        public void setListaParametrosLimites(ConsultaCadFundoResponse.Fundo.ListaParametrosLimites value) {
            this.listaParametrosLimites = value;
        }
        protected String nmAdmin;
        public String getNmAdmin() {
            return nmAdmin;
        }
        public void setNmAdmin(String value) {
            this.nmAdmin = value;
        }
        protected String nmCustodiante;
        public String getNmCustodiante() {
            return nmCustodiante;
        }
        public void setNmCustodiante(String value) {
            this.nmCustodiante = value;
        }
        protected String nmEmpresa;
        public String getNmEmpresa() {
            return nmEmpresa;
        }
        public void setNmEmpresa(String value) {
            this.nmEmpresa = value;
        }
        protected String nmGestor;
        public String getNmGestor() {
            return nmGestor;
        }
        public void setNmGestor(String value) {
            this.nmGestor = value;
        }
        protected String noCpfCnpjFundo;
        public String getNoCpfCnpjFundo() {
            return noCpfCnpjFundo;
        }
        public void setNoCpfCnpjFundo(String value) {
            this.noCpfCnpjFundo = value;
        }
        protected String razaoSocial;
        public String getRazaoSocial() {
            return razaoSocial;
        }
        public void setRazaoSocial(String value) {
            this.razaoSocial = value;
        }
        public static class ListaBenchmarkFundo {
            protected List<ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo.BenchmarkFundo> benchmarkFundo;
            public List<ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo.BenchmarkFundo> getBenchmarkFundo() {
                if (benchmarkFundo == null) {
                    benchmarkFundo = new ArrayList<ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo.BenchmarkFundo>();
                }
                return benchmarkFundo;
            }
            public static class BenchmarkFundo {
                protected String nmIndexador;
                public String getNmIndexador() {
                    return nmIndexador;
                }
                public void setNmIndexador(String value) {
                    this.nmIndexador = value;
                }
            }
        }
        public static class ListaParametrosFundo {
            protected List<ConsultaCadFundoResponse.Fundo.ListaParametrosFundo.ParametrosFundo> parametrosFundo;
            public List<ConsultaCadFundoResponse.Fundo.ListaParametrosFundo.ParametrosFundo> getParametrosFundo() {
                if (parametrosFundo == null) {
                    parametrosFundo = new ArrayList<ConsultaCadFundoResponse.Fundo.ListaParametrosFundo.ParametrosFundo>();
                }
                return parametrosFundo;
            }
            public static class ParametrosFundo {
                protected String cdAgenciaExterna;
                public String getCdAgenciaExterna() {
                    return cdAgenciaExterna;
                }
                public void setCdAgenciaExterna(String value) {
                    this.cdAgenciaExterna = value;
                }
                protected String cdContaExterna;
                public String getCdContaExterna() {
                    return cdContaExterna;
                }
                public void setCdContaExterna(String value) {
                    this.cdContaExterna = value;
                }
                protected String cdCriterioResgate;
                public String getCdCriterioResgate() {
                    return cdCriterioResgate;
                }
                public void setCdCriterioResgate(String value) {
                    this.cdCriterioResgate = value;
                }
                protected String cdPerfilInvest;
                public String getCdPerfilInvest() {
                    return cdPerfilInvest;
                }
                public void setCdPerfilInvest(String value) {
                    this.cdPerfilInvest = value;
                }
                protected String cdTipoFundo;
                public String getCdTipoFundo() {
                    return cdTipoFundo;
                }
                public void setCdTipoFundo(String value) {
                    this.cdTipoFundo = value;
                }
                protected String dsAfCalculoCota;
                public String getDsAfCalculoCota() {
                    return dsAfCalculoCota;
                }
                public void setDsAfCalculoCota(String value) {
                    this.dsAfCalculoCota = value;
                }
                protected String dsPerfilInvest;
                public String getDsPerfilInvest() {
                    return dsPerfilInvest;
                }
                public void setDsPerfilInvest(String value) {
                    this.dsPerfilInvest = value;
                }
                protected String dsTipoFundo;
                public String getDsTipoFundo() {
                    return dsTipoFundo;
                }
                public void setDsTipoFundo(String value) {
                    this.dsTipoFundo = value;
                }
                protected XMLGregorianCalendar dtFimValidade;
                public XMLGregorianCalendar getDtFimValidade() {
                    return dtFimValidade;
                }
                public void setDtFimValidade(XMLGregorianCalendar value) {
                    this.dtFimValidade = value;
                }
                protected XMLGregorianCalendar dtInicioValidade;
                public XMLGregorianCalendar getDtInicioValidade() {
                    return dtInicioValidade;
                }
                public void setDtInicioValidade(XMLGregorianCalendar value) {
                    this.dtInicioValidade = value;
                }
                protected XMLGregorianCalendar dtUltimoRegulamento;
                public XMLGregorianCalendar getDtUltimoRegulamento() {
                    return dtUltimoRegulamento;
                }
                public void setDtUltimoRegulamento(XMLGregorianCalendar value) {
                    this.dtUltimoRegulamento = value;
                }
                protected String dvContaExterna;
                public String getDvContaExterna() {
                    return dvContaExterna;
                }
                public void setDvContaExterna(String value) {
                    this.dvContaExterna = value;
                }
                protected String icSnAplicacao;
                public String getIcSnAplicacao() {
                    return icSnAplicacao;
                }
                public void setIcSnAplicacao(String value) {
                    this.icSnAplicacao = value;
                }
                protected String icSnBacenJud;
                public String getIcSnBacenJud() {
                    return icSnBacenJud;
                }
                public void setIcSnBacenJud(String value) {
                    this.icSnBacenJud = value;
                }
                protected String icSnCondFechado;
                public String getIcSnCondFechado() {
                    return icSnCondFechado;
                }
                public void setIcSnCondFechado(String value) {
                    this.icSnCondFechado = value;
                }
                protected String icSnEncerraTermo;
                public String getIcSnEncerraTermo() {
                    return icSnEncerraTermo;
                }
                public void setIcSnEncerraTermo(String value) {
                    this.icSnEncerraTermo = value;
                }
                protected String icSnInvProfissional;
                public String getIcSnInvProfissional() {
                    return icSnInvProfissional;
                }
                public void setIcSnInvProfissional(String value) {
                    this.icSnInvProfissional = value;
                }
                protected String icSnInvQualificado;
                public String getIcSnInvQualificado() {
                    return icSnInvQualificado;
                }
                public void setIcSnInvQualificado(String value) {
                    this.icSnInvQualificado = value;
                }
                protected String icSnResgate;
                public String getIcSnResgate() {
                    return icSnResgate;
                }
                public void setIcSnResgate(String value) {
                    this.icSnResgate = value;
                }
                protected Integer idBanco;
                public Integer getIdBanco() {
                    return idBanco;
                }
                public void setIdBanco(Integer value) {
                    this.idBanco = value;
                }
                protected Integer qtDiasLiqFinanENT;
                public Integer getQtDiasLiqFinanENT() {
                    return qtDiasLiqFinanENT;
                }
                public void setQtDiasLiqFinanENT(Integer value) {
                    this.qtDiasLiqFinanENT = value;
                }
                protected Integer qtDiasLiqFinanSAIDA;
                public Integer getQtDiasLiqFinanSAIDA() {
                    return qtDiasLiqFinanSAIDA;
                }
                public void setQtDiasLiqFinanSAIDA(Integer value) {
                    this.qtDiasLiqFinanSAIDA = value;
                }
                protected Integer qtDiasLiqFisENT;
                public Integer getQtDiasLiqFisENT() {
                    return qtDiasLiqFisENT;
                }
                public void setQtDiasLiqFisENT(Integer value) {
                    this.qtDiasLiqFisENT = value;
                }
                protected Integer qtDiasLiqFisSAIDA;
                public Integer getQtDiasLiqFisSAIDA() {
                    return qtDiasLiqFisSAIDA;
                }
                public void setQtDiasLiqFisSAIDA(Integer value) {
                    this.qtDiasLiqFisSAIDA = value;
                }
            }
        }
        public static class ListaParametrosIR {
            protected List<ConsultaCadFundoResponse.Fundo.ListaParametrosIR.ParametrosIR> parametrosIR;
            public List<ConsultaCadFundoResponse.Fundo.ListaParametrosIR.ParametrosIR> getParametrosIR() {
                if (parametrosIR == null) {
                    parametrosIR = new ArrayList<ConsultaCadFundoResponse.Fundo.ListaParametrosIR.ParametrosIR>();
                }
                return parametrosIR;
            }
            public static class ParametrosIR {
                protected XMLGregorianCalendar dtFimValidade;
                public XMLGregorianCalendar getDtFimValidade() {
                    return dtFimValidade;
                }
                public void setDtFimValidade(XMLGregorianCalendar value) {
                    this.dtFimValidade = value;
                }
                protected XMLGregorianCalendar dtInicioValidade;
                public XMLGregorianCalendar getDtInicioValidade() {
                    return dtInicioValidade;
                }
                public void setDtInicioValidade(XMLGregorianCalendar value) {
                    this.dtInicioValidade = value;
                }
                protected String icFcAliquota;
                public String getIcFcAliquota() {
                    return icFcAliquota;
                }
                public void setIcFcAliquota(String value) {
                    this.icFcAliquota = value;
                }
                protected String icLcCarteiraFundo;
                public String getIcLcCarteiraFundo() {
                    return icLcCarteiraFundo;
                }
                public void setIcLcCarteiraFundo(String value) {
                    this.icLcCarteiraFundo = value;
                }
            }
        }
        public static class ListaParametrosLimites {
            protected List<ConsultaCadFundoResponse.Fundo.ListaParametrosLimites.ParametrosLimites> parametrosLimites;
            public List<ConsultaCadFundoResponse.Fundo.ListaParametrosLimites.ParametrosLimites> getParametrosLimites() {
                if (parametrosLimites == null) {
                    parametrosLimites = new ArrayList<ConsultaCadFundoResponse.Fundo.ListaParametrosLimites.ParametrosLimites>();
                }
                return parametrosLimites;
            }
            public static class ParametrosLimites {
                protected XMLGregorianCalendar dtFimValidade;
                public XMLGregorianCalendar getDtFimValidade() {
                    return dtFimValidade;
                }
                public void setDtFimValidade(XMLGregorianCalendar value) {
                    this.dtFimValidade = value;
                }
                protected XMLGregorianCalendar dtInicioValidade;
                public XMLGregorianCalendar getDtInicioValidade() {
                    return dtInicioValidade;
                }
                public void setDtInicioValidade(XMLGregorianCalendar value) {
                    this.dtInicioValidade = value;
                }
                protected BigDecimal vlAplicacaoInicial;
                public BigDecimal getVlAplicacaoInicial() {
                    return vlAplicacaoInicial;
                }
                public void setVlAplicacaoInicial(BigDecimal value) {
                    this.vlAplicacaoInicial = value;
                }
                protected BigDecimal vlAplicacaoMaximo;
                public BigDecimal getVlAplicacaoMaximo() {
                    return vlAplicacaoMaximo;
                }
                public void setVlAplicacaoMaximo(BigDecimal value) {
                    this.vlAplicacaoMaximo = value;
                }
                protected BigDecimal vlAplicacaoMinimo;
                public BigDecimal getVlAplicacaoMinimo() {
                    return vlAplicacaoMinimo;
                }
                public void setVlAplicacaoMinimo(BigDecimal value) {
                    this.vlAplicacaoMinimo = value;
                }
                protected BigDecimal vlResgateMaximo;
                public BigDecimal getVlResgateMaximo() {
                    return vlResgateMaximo;
                }
                public void setVlResgateMaximo(BigDecimal value) {
                    this.vlResgateMaximo = value;
                }
                protected BigDecimal vlResgateMínimo;
                public BigDecimal getVlResgateMínimo() {
                    return vlResgateMínimo;
                }
                public void setVlResgateMínimo(BigDecimal value) {
                    this.vlResgateMínimo = value;
                }
                protected BigDecimal vlSaldoMinimo;
                public BigDecimal getVlSaldoMinimo() {
                    return vlSaldoMinimo;
                }
                public void setVlSaldoMinimo(BigDecimal value) {
                    this.vlSaldoMinimo = value;
                }
            }
        }
    }
}

