-- Stand-in for the custody companies (SQL Server schema "empresa") of part 025_service, and the
-- legacy company parameters (webproprietaria.COT_EMPRESA): the tables and the procedures
-- EmpresaDAOImpl calls, as H2 aliases backed by br.com.elnoza.stubs.db.empresa.EmpresaProcedures.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2).

CREATE SCHEMA IF NOT EXISTS empresa;
CREATE SCHEMA IF NOT EXISTS webproprietaria;

-- The companies (also made by db/023_service.sql, which runs first); the columns the company
-- procedures read besides those.
CREATE TABLE IF NOT EXISTS empresa.tEmprWebCtdia (
    cEmprWebCtdia    INT PRIMARY KEY,
    cEmprCtdiaExter  VARCHAR(20),
    iRzScial         VARCHAR(120) NOT NULL,
    cCpfCnpj         DECIMAL(9, 0) NOT NULL,
    cFlialCpfCnpj    DECIMAL(4, 0) NOT NULL,
    cCtrlCpfCnpj     DECIMAL(2, 0) NOT NULL,
    cIndcdEmprAdm    BOOLEAN DEFAULT FALSE NOT NULL,
    cIndcdClasfEmpr  INT
);
ALTER TABLE empresa.tEmprWebCtdia ADD COLUMN IF NOT EXISTS qMsterEmpr SMALLINT;
ALTER TABLE empresa.tEmprWebCtdia ADD COLUMN IF NOT EXISTS cIndcdAtivo BOOLEAN DEFAULT TRUE NOT NULL;
ALTER TABLE empresa.tEmprWebCtdia ADD COLUMN IF NOT EXISTS qMaxGestorAcsso INT DEFAULT 0;

CREATE TABLE IF NOT EXISTS empresa.tMduloComplWebCtdia (
    nMduloComplWebCtdia SMALLINT PRIMARY KEY,
    iMduloComplWebCtdia VARCHAR(60) NOT NULL
);

CREATE TABLE IF NOT EXISTS empresa.tEmprMduloCompl (
    cEmprWebCtdia       INT NOT NULL,
    nMduloComplWebCtdia SMALLINT NOT NULL,
    PRIMARY KEY (cEmprWebCtdia, nMduloComplWebCtdia)
);

-- The access managers of a company are its users (usuario.tUsuarWebCtdia, db/023_service.sql) flagged
-- cIndcdGstorAcsso in a module (usuario.tUsuarMduloWebCtdia), with their access key
-- (suporteautenticacao.tChaveAcssoCliWebCtdia).

-- Legacy company record: its name, CNPJ, the prefix of its investors' codes and whether its
-- movements are entered and checked by two users.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_EMPRESA (
    CD_EMPRESA            VARCHAR(10) PRIMARY KEY,
    NM_EMPRESA            VARCHAR(120),
    NO_CGC_EMPRESA        DECIMAL(15, 0),
    IC_SN_FEITO_CONFERIDO CHAR(1) DEFAULT 'N'
);

CREATE ALIAS IF NOT EXISTS empresa.pSelEmpresa01 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelEmpresa01';
CREATE ALIAS IF NOT EXISTS empresa.pSelEmpresa02 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelEmpresa02';
CREATE ALIAS IF NOT EXISTS empresa.pSelEmpresa03 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelEmpresa03';
CREATE ALIAS IF NOT EXISTS empresa.pSelEmpresa04 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelEmpresa04';
CREATE ALIAS IF NOT EXISTS empresa.DAC_pSelListaEmpresasAtiva FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.DAC_pSelListaEmpresasAtiva';
CREATE ALIAS IF NOT EXISTS empresa.pSelListaGestorAcesso01 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelListaGestorAcesso01';
CREATE ALIAS IF NOT EXISTS empresa.pSelEmpresaChaveUsuario01 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelEmpresaChaveUsuario01';
CREATE ALIAS IF NOT EXISTS empresa.pSelListaModuloEmpresa01 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelListaModuloEmpresa01';
CREATE ALIAS IF NOT EXISTS empresa.pSelMaxGestorAcessoEmpresa01 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelMaxGestorAcessoEmpresa01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelObterFeitoConferidoEmpresa01 FOR 'br.com.elnoza.stubs.db.empresa.EmpresaProcedures.pSelObterFeitoConferidoEmpresa01';
